/*
 * An empty interface declaring no methods, so implementing it adds nothing.
 */
package br.com.zalvinix.lite.utils;

public interface SeekableStream {
}
