// Stand-in name for kotlin.jvm.functions.Function1 under the shrunk build's name (a Kotlin appendElement transform).
package functions;

import kotlin.jvm.functions.Function1;

public interface EpgCallback2 extends Function1 {
}
