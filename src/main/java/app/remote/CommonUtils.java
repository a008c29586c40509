/*
 * Collects static helpers: appending values to a StringBuilder, freezing a GrowableList, parsing
 * IPv6 literals and canonicalizing host names (normalizeHost calls parseIpv6), checking whether
 * tracing is on, and finding the class loader of a shared loader thread. Four static fields cache
 * the tracing reflection, the loader thread and its class loader, and are filled lazily on first
 * use. The instance side implements transition hooks over a view's X translation and leaves four
 * reflection lookups abstract for subclasses.
 */
package app.remote;

import anim.TransitionHook;

import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.util.Property;
import android.view.View;

import collections.GrowableList;

import handlers.ActionHandler;
import handlers.Closer;
import handlers.GridCallback;

import http.HttpUtil;

import io.OutputBuffer;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.net.IDN;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import logging.LogTags;

import media.MediaUtil;

import functions.EpgCallback2;

import tags.ViewTagData;

import text.StringMatcher;
import text.StringSearch;

import threads.LoaderThread;

import util.Util;

public abstract class CommonUtils implements TransitionHook, androidx.leanback.transition.e_2 {
   /**
    * Set by getDynamiteClassLoader. A null result is stored as null, so the lookup is attempted
    * again on the next call.
    */
   public static ClassLoader cachedClassLoader;
   /**
    * The GmsDynamite thread found or started by getDynamiteClassLoader, or null if enumeration
    * failed.
    */
   public static Thread loaderThread;
   /**
    * Both are filled together by isTracingEnabled. A non-null isTagEnabledMethod means the
    * reflective path is in use and the direct Trace.isEnabled call is skipped.
    */
   public static long traceTag;
   public static Method isTagEnabledMethod;

   public static void appendValue(StringBuilder builder, Object value, EpgCallback2 transform) throws IOException {
      // A transform takes precedence over any type handling. Otherwise a Character is appended as
      // a char and other non-text objects through toString, while CharSequences and null go in
      // directly; StringBuilder writes null as the text "null".
      if (transform != null) {
         builder.append((CharSequence)transform.invoke(value));
      } else if (value != null && !(value instanceof CharSequence)) {
         if (value instanceof Character) {
            builder.append(((Character)value).charValue());
         } else {
            builder.append(value.toString());
         }
      } else {
         builder.append((CharSequence)value);
      }
   }

   public static GrowableList markUsed(GrowableList list) {
      // Only a list with no parent may be frozen; otherwise IllegalStateException is thrown. An
      // empty list yields the shared EMPTY instance rather than itself, so callers must keep the
      // returned reference.
      if (list.parent == null) {
         list.checkMutable();
         list.readOnly = true;
         return list.length > 0 ? list : GrowableList.EMPTY;
      } else {
         throw new IllegalStateException();
      }
   }

   // Parses the IPv6 address in input[pos, limit); returns null if it is malformed.
   public static final InetAddress parseIpv6(String input, int pos, int limit) {
      try {
         // byteCount counts the bytes filled so far, compress is the byte index where "::" stood
         // or -1, and groupOffset marks where the current group's digits begin.
         byte[] address = new byte[16];
         int byteCount = 0;
         int compress = -1;
         int groupOffset = -1;
         while (pos < limit) {
            // Sixteen bytes already filled means a ninth group, which is rejected.
            if (byteCount == 16) {
               return null;
            }
            int afterColons = pos + 2;
            if (afterColons <= limit && StringMatcher.startsWithAt(input, pos, "::", false)) {
               // Only one "::" is allowed per address.
               if (compress != -1) {
                  return null;
               }
               byteCount += 2;
               compress = byteCount;
               if (afterColons == limit) {
                  break;
               }
               groupOffset = afterColons;
            } else {
               // Groups after the first must be preceded by a single colon; a dot instead starts
               // an embedded IPv4 tail.
               if (byteCount != 0) {
                  if (!StringMatcher.startsWithAt(input, pos, ":", false)) {
                     if (StringMatcher.startsWithAt(input, pos, ".", false)) {
                        // Embedded IPv4 suffix replaces the last group.
                        int index;
                        int start = index = byteCount - 2;
                        int end;
                        for (; groupOffset < limit; groupOffset = end) {
                           if (index == 16) {
                              return null;
                           }
                           if (index != start) {
                              if (input.charAt(groupOffset) != '.') {
                                 return null;
                              }
                              groupOffset++;
                           }
                           int octet = 0;
                           for (end = groupOffset; end < limit; end++) {
                              char c = input.charAt(end);
                              if (Util.compare(c, 48) < 0 || Util.compare(c, 57) > 0) {
                                 break;
                              }
                              // A digit after a leading zero, as in "01", is rejected, as is any
                              // octet above 255.
                              if (octet == 0 && groupOffset != end) {
                                 return null;
                              }
                              octet = octet * 10 + c - 48;
                              if (octet > 255) {
                                 return null;
                              }
                           }
                           if (end - groupOffset == 0) {
                              return null;
                           }
                           address[index] = (byte)octet;
                           index++;
                        }
                        // Exactly four octets must fit, which is when index ends two past
                        // byteCount; the IPv4 tail always ends parsing.
                        if (index == byteCount + 2) {
                           byteCount += 2;
                           break;
                        }
                     }
                     return null;
                  }
                  pos++;
               }
               groupOffset = pos;
            }
            int value = 0;
            // Each group needs one to four hex digits, and its value is stored big-endian across
            // two bytes.
            for (pos = groupOffset; pos < limit; pos++) {
               int digit = HttpUtil.parseHexDigit(input.charAt(pos));
               if (digit == -1) {
                  break;
               }
               value = (value << 4) + digit;
            }
            int groupLength = pos - groupOffset;
            if (groupLength == 0 || groupLength > 4) {
               return null;
            }
            int next = byteCount + 1;
            address[byteCount] = (byte)(0xff & value >>> 8);
            byteCount += 2;
            address[next] = (byte)(value & 0xff);
         }
         // Fewer than 16 bytes is only valid with "::": the bytes after it shift to the end and
         // the gap is zeroed. For "::1", byteCount is 4 and compress is 2, so bytes 2 and 3 move
         // to 14 and 15, and bytes 2 to 13 become zero.
         if (byteCount != 16) {
            if (compress == -1) {
               return null;
            }
            int tail = byteCount - compress;
            System.arraycopy(address, compress, address, 16 - tail, tail);
            Arrays.fill(address, compress, 16 - byteCount + compress, (byte)0);
         }
         return InetAddress.getByAddress(address);
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // Uses Trace.isEnabled() where available, else falls back to Trace.isTagEnabled via reflection.
   public static boolean isTracingEnabled() {
      try {
         // Platforms without Trace.isEnabled raise NoSuchMethodError or NoClassDefFoundError here,
         // which drop through to the reflective path.
         if (isTagEnabledMethod == null) {
            return Trace.isEnabled();
         }
      } catch (NoSuchMethodError | NoClassDefFoundError e) {
      }
      boolean enabled;
      try {
         // A failed lookup leaves isTagEnabledMethod null, so the next call tries again.
         if (isTagEnabledMethod == null) {
            traceTag = Trace.class.getField("TRACE_TAG_APP").getLong(null);
            isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
         }
         enabled = (Boolean)isTagEnabledMethod.invoke(null, traceTag);
      } catch (Exception e) {
         // Failures raised inside isTagEnabled itself propagate, runtime exceptions as they are
         // and others wrapped. Lookup and access failures are logged and reported as false.
         if (e instanceof InvocationTargetException) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            }
            throw new RuntimeException(cause);
         }
         Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
         enabled = false;
      }
      return enabled;
   }

   public static List asSingletonList(Object element) {
      // Immutable one-element list; a null element is allowed.
      List list = Collections.singletonList(element);
      Util.checkNotNullExpression(list, "singletonList(element)");
      return list;
   }

   public static Closer ensureSerializable(Closer supplier) {
      // GridCallback and ActionHandler suppliers come back as they are. Other Serializable
      // suppliers are wrapped in ActionHandler, and the rest in GridCallback.
      return (Closer)(!(supplier instanceof GridCallback) ? (supplier instanceof ActionHandler ? supplier : (supplier instanceof Serializable ? new ActionHandler(supplier) : new GridCallback(supplier))) : supplier);
   }

   public static void logError(Exception exception) {
      // Logs only the exception's toString, without a stack trace.
      Log.e(LogTags.TAG, exception.toString());
   }

   public static final void setTagData(View view, ViewTagData data) {
      Util.checkNotNullParameter(view, "<this>");
      // The data is stored under this fixed tag key, so any reader must use the same key.
      view.setTag(2131428591, data);
   }

   // Returns the canonical form of a host name or IP literal, or null if it is invalid.
   public static final String normalizeHost(String host) {
      Util.checkNotNullParameter(host, "<this>");
      int i = 0;
      // A colon marks an IP literal; anything else goes through IDN conversion.
      boolean hasColon = StringSearch.contains(host, ":", false);
      int longestRunOffset = -1;
      if (hasColon) {
         InetAddress address;
         // Brackets are stripped only when both are present. A parse failure falls through to the
         // final null.
         if (StringMatcher.startsWith(host, "[", false) && StringMatcher.endsWith(host, "]")) {
            address = parseIpv6(host, 1, host.length() - 1);
         } else {
            address = parseIpv6(host, 0, host.length());
         }
         if (address != null) {
            byte[] bytes = address.getAddress();
            if (bytes.length == 16) {
               // Find the longest run of zero groups to compress as "::".
               int longestRunLength = 0;
               int runEnd;
               for (int runStart = 0; runStart < bytes.length; runStart = runEnd + 2) {
                  for (runEnd = runStart; runEnd < 16 && bytes[runEnd] == 0 && bytes[runEnd + 1] == 0; runEnd += 2) {
                  }
                  int runLength = runEnd - runStart;
                  // Runs shorter than two groups are never compressed, and the strict comparison
                  // keeps the first of equal runs. For 2001:db8:0:0:1:0:0:1, the run at bytes 4 to
                  // 7 wins over the one at bytes 10 to 13.
                  if (runLength > longestRunLength && runLength >= 4) {
                     longestRunOffset = runStart;
                     longestRunLength = runLength;
                  }
               }
               OutputBuffer buffer = new OutputBuffer();
               while (i < bytes.length) {
                  // Writes one colon at the run start; the previous group's separator or the next
                  // group's leading colon supplies the other. A run ending at byte 16 adds its own
                  // second colon.
                  if (i == longestRunOffset) {
                     buffer.writeByte(58);
                     i += longestRunLength;
                     if (i == 16) {
                        buffer.writeByte(58);
                     }
                     continue;
                  }
                  if (i > 0) {
                     buffer.writeByte(58);
                  }
                  byte high = bytes[i];
                  byte[] sharedBytes = HttpUtil.SHARED_BYTES;
                  buffer.writeHex((high & 0xff) << 8 | bytes[i + 1] & 0xff);
                  i += 2;
               }
               return buffer.readString();
            }
            if (bytes.length != 4) {
               throw new AssertionError("Invalid IPv6 address: '" + host + "'");
            }
            return address.getHostAddress();
         }
      } else {
         try {
            // IDN.toASCII rejects invalid names with IllegalArgumentException, which is caught
            // below to return null. Locale.US keeps lowercasing free of locale-specific rules.
            String ascii = IDN.toASCII(host);
            Util.checkNotNullExpression(ascii, "toASCII(host)");
            Locale locale = Locale.US;
            Util.checkNotNullExpression(locale, "US");
            String lower = ascii.toLowerCase(locale);
            Util.checkNotNullExpression(lower, "this as java.lang.String).toLowerCase(locale)");
            if (lower.length() != 0) {
               int length = lower.length();
               for (int index = 0; index < length; index++) {
                  char c = lower.charAt(index);
                  // Rejects control characters, characters from DEL upward, and characters
                  // StringSearch.indexOfAny finds in the listed set. An empty name also yields
                  // null.
                  if (Util.compare(c, 31) <= 0 || Util.compare(c, 127) >= 0 || StringSearch.indexOfAny(" #%/:?@[\\]", c, 0, 6) != -1) {
                     return null;
                  }
               }
               return lower;
            }
         } catch (IllegalArgumentException e) {
         }
      }

      return null;
   }

   public static long addMicrosRounded(long base, long time, long offset, int rate) {
      int apiLevel = MediaUtil.API_LEVEL;
      // Adds to base the result of MediaUtil.scaleValue on time minus offset, with 1,000,000 and
      // rate as its scale arguments and RoundingMode.DOWN.
      return base + MediaUtil.scaleValue(time - offset, 1000000L, rate, RoundingMode.DOWN);
   }

   public static int mapIndex(int index) {
      // Maps 0 through 4 to 1 through 5; any other value, negatives included, gives 0.
      if (index != 0) {
         if (index != 1) {
            if (index != 2) {
               if (index != 3) {
                  return index != 4 ? 0 : 5;
               } else {
                  return 4;
               }
            } else {
               return 3;
            }
         } else {
            return 2;
         }
      } else {
         return 1;
      }
   }

   // Returns the context class loader of the shared "GmsDynamite" thread, creating the thread if needed.
   public static synchronized ClassLoader getDynamiteClassLoader() {
      // A cached non-null loader returns at once. The lookup below runs whenever the cache is
      // still null, including after an earlier failure.
      if (cachedClassLoader == null) {
         Thread thread = loaderThread;
         ClassLoader loader = null;
         if (thread == null) {
            // Reuses an existing dynamiteLoader group and GmsDynamite thread under the main
            // thread's group before creating new ones, so repeated calls do not start duplicate
            // threads. The lock on Void.class is shared with any other code that locks that class.
            ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
            if (mainGroup != null) {
               synchronized (Void.class) {
                  try {
                     int groupCount = mainGroup.activeGroupCount();
                     // The arrays are sized from activeCount snapshots, and enumerate fills at
                     // most that many, so a group or thread added in between is not seen.
                     ThreadGroup[] groups = new ThreadGroup[groupCount];
                     mainGroup.enumerate(groups);
                     ThreadGroup group = null;
                     for (int index = 0; index < groupCount; index++) {
                        if ("dynamiteLoader".equals(groups[index].getName())) {
                           group = groups[index];
                           break;
                        }
                     }
                     if (group == null) {
                        group = new ThreadGroup(mainGroup, "dynamiteLoader");
                     }
                     int threadCount = group.activeCount();
                     Thread[] threads = new Thread[threadCount];
                     group.enumerate(threads);
                     for (int index = 0; index < threadCount; index++) {
                        if ("GmsDynamite".equals(threads[index].getName())) {
                           thread = threads[index];
                           break;
                        }
                     }
                     if (thread == null) {
                        thread = new LoaderThread(group, "GmsDynamite");
                        // The thread starts with a null context class loader; the value read below
                        // is whatever the thread holds at that moment.
                        thread.setContextClassLoader(null);
                        thread.start();
                     }
                  } catch (SecurityException e) {
                     // A SecurityException is logged, and whatever thread was found so far,
                     // possibly none, is kept.
                     Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                  }
               }
            }
            loaderThread = thread;
         }
         if (thread != null) {
            // Reads the context class loader while holding the thread's monitor.
            synchronized (thread) {
               try {
                  loader = loaderThread.getContextClassLoader();
               } catch (SecurityException e) {
                  Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.getMessage());
               }
            }
         }
         cachedClassLoader = loader;
      }
      return cachedClassLoader;
   }

   /**
    * b and f do nothing, while d and e both work on the view's X translation: d returns the
    * current value and e returns its animatable property.
    */
   @Override
   public void b() {
   }

   @Override
   public float d(View view) {
      return view.getTranslationX();
   }

   @Override
   public Property e() {
      return View.TRANSLATION_X;
   }

   @Override
   public void f() {
   }

   /**
    * Subclasses supply these four reflection lookups; no code in this class calls them.
    */
   public abstract Method findAccessor(Class type, Field field);

   public abstract Constructor findConstructor(Class type);

   public abstract String[] getMemberNames(Class type);

   public abstract boolean supports(Class type);

   /**
    * The cast to T is erased, so the original throwable, checked or not, leaves unchanged.
    * Declaring a RuntimeException return lets callers write throw rethrowUnchecked(...), so the
    * compiler sees the path end.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
