package choice;

import app.adapters.StreamListAdapter;
import app.database.StreamDatabase;
import app.dialog.ChoiceCallback;
import model.UserAccount;

/**
 * Kind 3 removes the saved account at position from the users list and its data from the database.
 */
public final class PositionChoiceCallback implements ChoiceCallback {
    public final StreamListAdapter adapter;
    public final int position;

    public PositionChoiceCallback(StreamListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void reload() {
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        UserAccount account = (UserAccount) adapter.items.get(position);
        ((StreamDatabase) adapter.flag).clearUserData(account.userId);
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
