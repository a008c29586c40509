// Stand-in for the download library's progress listener as the merged code implements it.
package factory;

public interface InstanceFactory {
    void onProgress(long downloaded, long total, long bytesPerSecond);
}
