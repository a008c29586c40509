// Stand-in for a Firebase internal (Firebase is not served): only the members the merged code calls.
package app.dispatch;

import app.abt.ExperimentException;
import app.abt.ExperimentRecord;

public class ActiveExperimentSetter {
    public Store store = new Store();

    public static class Store {
        public void setActive(ExperimentRecord record) throws ExperimentException {
        }
    }
}
