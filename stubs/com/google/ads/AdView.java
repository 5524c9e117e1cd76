/* Stand-in for the Google ads SDK's banner view: a type only, as the game declares a field of it. */
package com.google.ads;

public class AdView {
}
