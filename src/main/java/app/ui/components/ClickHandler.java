/*
 * Routes clicks from many unrelated views through one listener class. The kind given at
 * construction picks a branch in onClick, and target is cast to the type that branch expects, so
 * kind and target must be paired correctly or the cast throws. The player branches rewrite the
 * player's track selection parameters and then close the owning control bar's settings popup. The
 * list branches turn the holder's adapter position into an openItem call on the activity found
 * behind the adapter.
 */
package app.ui.components;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.adapters.ChannelCardHolder;
import app.adapters.SeriesCardHolder;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.MovieActivityCallbacks;
import br.com.zalvinix.lite.activity.SeriesCallbacks;
import br.com.zalvinix.lite.utils.Toasty;

import java.io.Serializable;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;

    /**
     * Kinds 0 to 10 each have their own branch; every other value, negatives included, falls to
     * default, which casts target to SeriesCardHolder.
     */
    public final int kind;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PlayerControlBar playerControlBar = (PlayerControlBar) target;
                playerControlBar.setFullscreen(!playerControlBar.fullscreen);
                break;
            }

            case 1: {
                ItemAdapter itemAdapter = (ItemAdapter) target;
                PlayerControlBar playerControlBar = itemAdapter.owner;
                Player player = playerControlBar.player;
                // When there is no player or command 29 is unavailable, nothing changes and the
                // popup stays open.
                if (player != null && player.isCommandAvailable(29)) {
                    TrackSelectionParameters tracks = playerControlBar.player.getTrackSelectionParameters();
                    // Header row of the quality list, which ItemAdapter binds with kind 1 in mode
                    // 0: removes every override for track type 1 and re-enables that type, so the
                    // player again picks that type's track on its own.
                    playerControlBar.player.setTrackSelectionParameters(tracks.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    String selectQuality = playerControlBar.getResources().getString(R.string.select_quality);
                    ((String[]) playerControlBar.settingsAdapter.secondaryData)[1] = selectQuality;
                    playerControlBar.settingsWindow.dismiss();
                    break;
                }
                break;
            }

            case 2: {
                DetailedItemHolder actionHandler = (DetailedItemHolder) target;
                // The row position picks the sub-list: 0 opens speed, 1 opens quality, and any
                // other value, including -1 for an unbound holder, just closes the popup.
                int subId = actionHandler.getBindingAdapterPosition();
                View anchor = actionHandler.owner.settingsButton;
                PlayerControlBar playerControlBar = actionHandler.owner;
                if (subId == 0) {
                    // getClass() only forces a NullPointerException when settingsButton is null;
                    // the anchor is not otherwise used.
                    anchor.getClass();
                    playerControlBar.displaySettingsWindow(playerControlBar.speedAdapter);
                    break;
                }
                if (subId == 1) {
                    anchor.getClass();
                    playerControlBar.displaySettingsWindow(playerControlBar.qualityAdapter);
                    break;
                } else {
                    playerControlBar.settingsWindow.dismiss();
                    break;
                }
            }

            case 3: {
                ItemAdapter itemAdapter = (ItemAdapter) target;
                PlayerControlBar playerControlBar = itemAdapter.owner;
                Player player = playerControlBar.player;
                if (player != null && player.isCommandAvailable(29)) {
                    TrackSelectionParameters tracks = playerControlBar.player.getTrackSelectionParameters();
                    // Header row of the subtitle list, bound with kind 3: disables track type 3
                    // entirely and leaves any existing overrides in place.
                    playerControlBar.player.setTrackSelectionParameters(tracks.buildUpon().setTrackTypeDisabled(3, true).build());
                    playerControlBar.settingsWindow.dismiss();
                    break;
                }
                break;
            }

            case 4: {
                ControlsLayoutManager playerControlBar = (ControlsLayoutManager) target;
                // Every tap restarts the auto-hide timer first; the view id then picks which
                // animator runs, and any other id only restarts the timer.
                playerControlBar.resetHideCallbacks();
                if (view.getId() == R.id.control_time_setting_increment) {
                    playerControlBar.expandAnimator.start();
                    break;
                }
                if (view.getId() == R.id.control_time_setting_decrement) {
                    playerControlBar.collapseAnimator.start();
                    break;
                }
                break;
            }

            case 5: {
                Dialog dialog = (Dialog) target;
                Toasty.onDialogClick(dialog, view);
                break;
            }

            case 6: {
                c5.d_2 searchField = (c5.d_2) target;
                // The text is cleared and q() is called only when the field's EditText exists;
                // otherwise the tap does nothing.
                EditText editText = searchField.i;
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    searchField.q();
                    break;
                }
                break;
            }

            case 7: {
                c5.j actionSheet = (c5.j) target;
                actionSheet.u();
                break;
            }

            case 8: {
                c5.u_2 passwordField = (c5.u_2) target;
                TextView textView = passwordField.f;
                if (textView != null) {
                    // The caret is read before the transformation is swapped and put back
                    // afterwards, because replacing the transformation method can move the
                    // selection; a negative end, meaning no selection, is not restored.
                    int cursorPosition = textView.getSelectionEnd();
                    TextView tv = passwordField.f;
                    
                    // Masked text becomes plain through a null method; anything else, including
                    // plain text, becomes masked.
                    boolean isPassword = (tv != null && tv.getTransformationMethod() instanceof PasswordTransformationMethod);
                    
                    if (isPassword) {
                        passwordField.f.setTransformationMethod(null);
                    } else {
                        passwordField.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    
                    if (cursorPosition >= 0) {
                        passwordField.f.setSelection(cursorPosition);
                    }
                    passwordField.q();
                    break;
                }
                break;
            }

            case 9: {
                com.google.android.material.datepicker.k onClickListener = (com.google.android.material.datepicker.k) target;
                onClickListener.R();
                throw null;
            }

            case 10: {
                int adapterPosition = ((ChannelCardHolder) target).getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION; a tap on a holder without a position, or whose
                // adapter has no source, is ignored.
                if (adapterPosition != -1) {
                    MovieActivityCallbacks listener2 = ((MovieActivityCallbacks) ((ChannelCardHolder) target).adapter.source);
                    if (listener2 != null) {
                        listener2.activity.openItem(adapterPosition);
                        break;
                    }
                    break;
                }
                break;
            }

            default: {
                // Same flow as kind 10, but for series cards and their SeriesCallbacks source.
                int adapterPosition2 = ((SeriesCardHolder) target).getBindingAdapterPosition();
                if (adapterPosition2 != -1) {
                    SeriesCallbacks listener3 = ((SeriesCallbacks) ((SeriesCardHolder) target).adapter.source);
                    if (listener3 != null) {
                        listener3.activity.openItem(adapterPosition2);
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }

    /**
     * The holder becomes the target and extra is not stored anywhere.
     */
    public ClickHandler(RecyclerView.ViewHolder holder, Serializable extra, int kind) {
        this.kind = kind;
        this.target = holder;
    }
}
