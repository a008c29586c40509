/*
 * Handles the two buttons of a dialog, the VIP link button and the exit button, with the choice
 * fixed by constructor argument order. The VIP path checks AppConfig.urlVip. On TV devices it
 * swaps this dialog for a non-cancelable one that shows the link as a QR code; elsewhere it opens
 * the link externally or in WebActivity, depending on AppConfig.forceWebviewInApp. The exit path
 * dismisses the dialog and ends the process.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import config.AppConfig;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.DispatchClickListener;
import br.com.zalvinix.lite.activity.WebActivity;
import br.com.zalvinix.lite.utils.AppUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int selector;
    public final Dialog dialog;
    public final Context context;

    /**
     * Argument order (Context, Dialog) gives selector 0, the VIP link handler.
     */
    public DialogButtonClickListener(Context context, Dialog dialog) {
        this.selector = 0;
        this.context = context;
        this.dialog = dialog;
    }

    /**
     * Argument order (Dialog, Context) gives selector 1, the exit handler; swapping the arguments
     * at a call site switches behaviour without a compile error.
     */
    public DialogButtonClickListener(Dialog dialog, Context context) {
        this.selector = 1;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0: {
                String url = AppConfig.urlVip;
                Context localContext = context;
                Dialog localDialog = dialog;

                // Only a non-null URL starting with "http" is followed, which includes "https";
                // otherwise a toast quotes the value and the dialog still closes.
                if (url != null && url.startsWith("http")) {
                    // On TV devices the link is shown as a QR code instead of being opened
                    if (AppUtils.isTvDevice(localContext)) {
                        LayoutInflater inflater = LayoutInflater.from(localContext);
                        View dialogView = inflater.inflate(R.layout.dialog_plans_qr, null);
                        ImageView qrImageView = dialogView.findViewById(R.id.qrCodeImage);
                        Bitmap bitmap = null;
                        try {
                            // The matrix is requested at 400 by 400, the same as the bitmap size,
                            // so the loops read exactly one cell per pixel.
                            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 400, 400);
                            bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.RGB_565);
                            for (int x = 0; x < 400; x++) {
                                for (int y = 0; y < 400; y++) {
                                    // Bit x of row y, packed 32 bits per int
                                    boolean set = bitMatrix.get(x, y);
                                    // Set cells become opaque black and unset ones opaque white.
                                    bitmap.setPixel(x, y, set ? 0xFF000000 : 0xFFFFFFFF);
                                }
                            }
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        // If encoding threw, bitmap is still null and the QR dialog opens with no
                        // image set.
                        if (bitmap != null) qrImageView.setImageBitmap(bitmap);
                        AlertDialog qrDialog = new AlertDialog.Builder(localContext)
                                .setView(dialogView)
                                .setCancelable(false)
                                .create();
                        if (qrDialog.getWindow() != null)
                            qrDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // The QR dialog cannot be cancelled, so this close button with its
                        // DispatchClickListener is its exit.
                        dialogView.findViewById(R.id.closeButton)
                                .setOnClickListener(new DispatchClickListener(22, qrDialog, localContext));
                        qrDialog.show();
                        // The early return skips the shared dismissal below, since this dialog is
                        // already closed at this point.
                        localDialog.dismiss();
                        return;
                    } else {
                        if (!AppConfig.forceWebviewInApp) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // Checking resolveActivity first turns the no-browser case into a
                            // toast instead of an ActivityNotFoundException.
                            if (intent.resolveActivity(localContext.getPackageManager()) != null) {
                                localContext.startActivity(intent);
                            } else {
                                Toast.makeText(localContext, "Nenhum navegador disponível para abrir o link.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Intent webIntent = new Intent(localContext, WebActivity.class);
                            webIntent.putExtra("web_url", url);
                            webIntent.putExtra("page_title", "Planos VIP");
                            localContext.startActivity(webIntent);
                        }
                    }
                } else {
                    Toast.makeText(localContext, "URL inválida: " + url, Toast.LENGTH_SHORT).show();
                }
                // Reached by every non-TV path, whether the URL was valid or not.
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                // With an Activity context, finishAffinity first finishes this activity and those
                // below it in the task that share its affinity; in either case System.exit(0) then
                // ends the process.
                if (context instanceof Activity) {
                    ((Activity) context).finishAffinity();
                    System.exit(0);
                } else {
                    System.exit(0);
                }
                break;
            }
        }
    }
}
