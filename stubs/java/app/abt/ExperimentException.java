// Stand-in for a Firebase internal (Firebase is not served): only the members the merged code calls.
package app.abt;

public class ExperimentException extends Exception {
}
