// Stand-in for the Flutter engine's platform views controller, which an engine is given; it holds nothing.
package io.flutter.plugin.platform;

public class p_2 {
}
