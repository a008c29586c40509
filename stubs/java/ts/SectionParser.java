// Stand-in for media3's TS SectionReader internal: only the members the merged code calls.
package ts;

import programs.ProgramReader;

public class SectionParser {
    public SectionParser(ProgramReader reader) {
    }
}
