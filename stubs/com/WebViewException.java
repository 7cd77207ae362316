// Stand-in for the ad SDK's web view creation error.
package com;

public class WebViewException extends Exception {
}
