/*
 * Full-screen dialog that greets the user by name in txtWelcomeUser. The back key and outside
 * touches cannot cancel it, so code elsewhere must call dismiss. All setup runs in onCreate, which
 * the platform calls before the dialog is first displayed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils2;

public final class WelcomeDialog extends Dialog {
    public final String userName;

    public WelcomeDialog(Context context, String userName) {
        super(context, R.style.FullScreenDialog);
        this.userName = userName;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView on the next line, otherwise
        // the window rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_welcome);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView txtWelcome = findViewById(R.id.txtWelcomeUser);
        if (txtWelcome != null) {
            // String concatenation turns a null userName into the text "null" after the greeting.
            txtWelcome.setText("Bem-vindo(a) " + this.userName);
        }

        Window window = getWindow();
        if (window != null) {
            AppUtils2.hideBars(window);
            // Applied after hideBars, so the window fills the whole screen in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
