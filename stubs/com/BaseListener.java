// Stand-in for an ad SDK listener type.
package com;

public interface BaseListener {
}
