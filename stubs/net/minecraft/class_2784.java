// Stand-in for Minecraft: world border, a square around the origin.
package net.minecraft;

public class class_2784 {
    public int radius = 29999984;

    /**
     * Centred on the origin here; the game's border can be moved.
     */
    public boolean method_11952(class_2338 pos) { return Math.abs(pos.x()) < radius && Math.abs(pos.z()) < radius; }
}
