// Stand-in for a library end-of-stream exception.
package reader;

import java.io.IOException;

public class EndOfStreamException extends IOException {
}
