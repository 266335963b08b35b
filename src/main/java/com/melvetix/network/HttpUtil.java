/*
 * Empty class declaring no fields or methods.
 */
package com.melvetix.network;

public class HttpUtil {
}
