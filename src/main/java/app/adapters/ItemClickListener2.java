/*
 * Callback that receives a clicked channel together with its list position.
 */
package app.adapters;

import model.Channel;

public interface ItemClickListener2 {
    void onItemClick(Channel channel, int position);
}
