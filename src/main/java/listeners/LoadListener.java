/*
 * Single callback receiving the loaded programme list.
 */
package listeners;

import java.util.ArrayList;

public interface LoadListener {
    void onProgramsLoaded(ArrayList list);
}
