package listeners;

import java.util.ArrayList;

public interface LoadListener {
    void onStart();

    void onProgramsLoaded(ArrayList list);
}
