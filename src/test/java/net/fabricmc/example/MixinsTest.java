/*
 * Pins down how the piston and nether portal classes behave once they are transformed as they
 * load. Each case builds a world, puts a piston facing east at ORIGIN with a row of blocks in
 * front of it, fires a block event and reads the row back. The helpers share the world field,
 * which piston and portalStaysBeside replace so that every case starts empty.
 */
package net.fabricmc.example;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class MixinsTest {
    private static final class_2338 ORIGIN = new class_2338(0, 64, 0);
    private static final class_2350 EAST = class_2350.field_11034, UP = class_2350.field_11036, DOWN = class_2350.field_11033;
    private static final class_2248 AIR = class_2246.field_10124, STONE = class_2246.field_10340, OBSIDIAN = class_2246.field_10540,
            PORTAL = class_2246.field_10316, MOVING = class_2246.field_10008, PISTON = class_2246.field_10560, STICKY = class_2246.field_10615;
    private class_1937 world = new class_1937();

    @Test
    void portalStaysBesideItsFrameAndBreaksForAnythingElseInItsPlane() {
        // The portal's default axis is X, so east lies in its plane: obsidian, another portal, or
        // a moving piston above it keeps the portal.
        assertTrue(portalStaysBeside(EAST, OBSIDIAN) && portalStaysBeside(EAST, PORTAL) && portalStaysBeside(UP, MOVING));
        // North crosses the plane, so stone there is ignored.
        assertTrue(portalStaysBeside(class_2350.field_11043, STONE));
        assertFalse(portalStaysBeside(EAST, STONE));
        // Down lies in the plane as well, so air there breaks the portal.
        assertFalse(portalStaysBeside(DOWN, AIR));
    }

    @Test
    void pistonMovesOnlyWhatTheRulesAllow() {
        class_2680 stone = STONE.method_9564(), pushOnly = block(class_3619.field_15970, false);
        // With radius 100, x 100 fails, since 100 < 100 is false.
        world.method_8621().radius = 100;
        assertTrue(movable(AIR.method_9564(), 0, 64, EAST) && movable(OBSIDIAN.method_9564(), 0, 64, EAST) && movable(pushOnly, 0, 64, EAST));
        // The height is 256, so valid y runs from 0 to 255, and both -1 and 256 fall outside.
        assertFalse(movable(AIR.method_9564(), 0, -1, EAST) || movable(stone, 0, 256, EAST) || movable(stone, 100, 64, EAST));
        // movable always passes pistonDir EAST, so UP here is a pull, which a push-only block
        // refuses.
        assertFalse(movable(stone, 0, 0, DOWN) || movable(stone, 0, 255, UP) || movable(pushOnly, 0, 64, UP));
        assertTrue(movable(PISTON.method_9564(), 0, 64, EAST));
        // A destroy-behaviour block, or a normal one with a block entity, stops the move.
        assertFalse(movable(block(class_3619.field_15971, true), 0, 64, EAST) || movable(block(class_3619.field_15974, true), 0, 64, EAST));
        assertFalse(movable(PISTON.method_9564().method_11657(class_2665.field_12191, true), 0, 64, EAST));
        // These two have block behaviour and a block entity here, yet they are still expected to
        // move.
        assertTrue(movable(class_2246.field_10027.method_9564(), 0, 64, EAST) && movable(class_2246.field_10613.method_9564(), 0, 64, EAST));
    }

    @Test
    void pistonExtendsWhenPoweredAndRetractsWhenNot() {
        piston(PISTON, false, STONE, STONE);
        assertFalse(event(0));
        assertTrue(at(1, STONE));

        put(DOWN, 1, class_2246.field_10002);
        assertTrue(event(0));
        assertTrue(world.method_8320(ORIGIN).method_11654(class_2665.field_12191) && at(1, AIR) && at(2, STONE) && at(3, STONE));

        // Flags 18 include bit 16, so no neighbour updates run; EXTENDED is cleared while the
        // redstone block still powers the piston.
        world.method_8652(ORIGIN, world.method_8320(ORIGIN).method_11657(class_2665.field_12191, false), 18);
        // A retract event while the piston is still powered is refused, and it sets EXTENDED back
        // to true.
        assertFalse(event(1));
        assertTrue(world.method_8320(ORIGIN).method_11654(class_2665.field_12191) && at(2, STONE));

        put(DOWN, 1, AIR);
        // Stone now stands where the head was; retracting leaves a moving piston at 0, and a plain
        // piston pulls nothing.
        put(EAST, 1, STONE);
        assertTrue(event(1));
        assertTrue(at(0, MOVING) && at(1, AIR) && at(2, STONE));
    }

    @Test
    void stickyPistonPullsTheBlockTwoAheadUnlessItFinishesAMovingPistonThere() {
        // The row is air, field_10030, stone; the pull brings field_10030 from 2 to 1, and the
        // stone sticks to it and follows to 2.
        piston(STICKY, true, AIR, class_2246.field_10030, STONE);
        assertTrue(event(1));
        assertTrue(at(1, class_2246.field_10030) && at(2, STONE) && at(3, AIR));

        piston(STICKY, true, AIR, MOVING);
        // Stone that is still extending east inside a moving piston at 2 is finished in place
        // rather than pulled.
        world.method_8438(class_2667.method_11489(ORIGIN.method_10079(EAST, 2), null, STONE.method_9564(), EAST, true, false));
        assertTrue(event(1));
        assertTrue(at(1, AIR) && at(2, STONE));
    }

    @Test
    void pushMovesUpTo120BlocksAndNothingPastAnUnmovableOne() {
        assertTrue(pushRow(120, STONE));
        assertFalse(pushRow(121, STONE));
        // The destroy-behaviour block at the end is broken, not moved, so pushRow gives false
        // while the stone from 2 reaches 3.
        assertFalse(pushRow(3, block(class_3619.field_15971, false).method_26204()));
        assertTrue(at(3, STONE));
        // A moving piston at 3 blocks the whole push, so the stone stays at 1.
        assertFalse(pushRow(3, MOVING));
        assertTrue(at(1, STONE));
    }

    private boolean portalStaysBeside(class_2350 side, class_2248 neighbour) {
        world = new class_1937();
        put(side, 0, PORTAL);
        put(side, 1, neighbour);
        return world.method_8320(ORIGIN).method_27852(PORTAL);
    }

    private static class_2680 block(class_3619 pistonBehavior, boolean hasBlockEntity) {
        return new class_2248(new class_4970.class_2251(pistonBehavior, hasBlockEntity)).method_9564();
    }

    private boolean movable(class_2680 state, int x, int y, class_2350 direction) {
        return class_2665.method_11484(state, world, new class_2338(x, y, 0), direction, false, EAST);
    }

    private void piston(class_2248 piston, boolean extended, class_2248... row) {
        world = new class_1937();
        world.method_8652(ORIGIN, piston.method_9564().method_11657(class_2665.field_10927, EAST).method_11657(class_2665.field_12191, extended), 3);
        for (int i = 0; i < row.length; i++) {
            put(EAST, i + 1, row[i]);
        }
    }

    private void put(class_2350 direction, int distance, class_2248 block) {
        world.method_8652(ORIGIN.method_10079(direction, distance), block.method_9564(), 3);
    }

    // True where the whole row moved.
    private boolean pushRow(int length, class_2248 last) {
        piston(PISTON, false);
        for (int i = 1; i < length; i++) {
            put(EAST, i, STONE);
        }
        put(EAST, length, last);
        put(DOWN, 1, class_2246.field_10002);
        // Also requires last itself to have moved one further east.
        return event(0) && at(length + 1, last);
    }

    private boolean event(int type) {
        class_2680 state = world.method_8320(ORIGIN);
        // Type 0 extends and 1 retracts; data is EAST's id, 5.
        return ((class_2665) state.method_26204()).method_9592(state, world, ORIGIN, type, EAST.ordinal());
    }

    private boolean at(int distance, class_2248 block) {
        return world.method_8320(ORIGIN.method_10079(EAST, distance)).method_27852(block);
    }
}
