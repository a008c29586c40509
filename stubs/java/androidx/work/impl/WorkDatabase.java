// Stand-in for androidx.work WorkDatabase (work-runtime is not served): only the members the merged code calls.
package androidx.work.impl;

public class WorkDatabase {
}
