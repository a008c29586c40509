// Stand-in for the update-download library's progress listener: the same interface as factory.InstanceFactory (onProgress).
package callbacks;

import factory.InstanceFactory;

public interface ProgressCallback extends InstanceFactory {
}
