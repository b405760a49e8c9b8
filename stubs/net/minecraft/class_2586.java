// Stand-in for Minecraft: block entity.
package net.minecraft;

public class class_2586 {
    final class_2338 pos;
    class_1937 world;

    class_2586(class_2338 pos) { this.pos = pos; }
}
