// Stand-in for a media3 internal (MergingMediaPeriod): only the members the merged code calls.
package app.tasks;

import app.core.TrackGroupList;

public class EpgCallback2 {
    public Callback callback;
    public int pendingCount;
    public Child[] children = new Child[0];
    public TrackGroupList trackGroupList;

    public interface Callback {
        void onContinueLoading(EpgCallback2 source);

        void onPrepared(EpgCallback2 source);
    }

    public static class Child {
        public Groups trackGroups;

        public void checkPrepared() {
        }
    }

    public static class Groups {
        public int length;

        /**
         * Gives null for every index, whereas media3's TrackGroupArray.get returns the group
         * stored at that index.
         */
        public app.tracks.MediaTrackGroup get(int i) {
            return null;
        }
    }
}
