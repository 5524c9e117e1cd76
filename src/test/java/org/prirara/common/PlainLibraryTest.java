/*
 * Plain JUnit tests needing no Android runtime. They cover Limit's inclusive ends and length,
 * b2QueryCallback keeping one or two overlapping fixtures, G.deleteWorld clearing the world,
 * Def.G_N's folder prefix, and changing and restoring a Def.TagAct value.
 */
package org.prirara.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import org.junit.Test;
import org.prirara.userDef.b2QueryCallback;

public class PlainLibraryTest {
    @Test
    public void aLimitHoldsBothItsEnds() {
        Limit limit = Limit.make(0, 10);
        // Both ends count as inside; only values beyond them are left or right.
        assertTrue(limit.isLeft(-0.1f));
        assertTrue(limit.isInside(0) && limit.isInside(10));
        assertFalse(limit.isRight(10) || limit.isLeft(0));
        assertTrue(limit.isRight(10.1f));
        assertEquals(10, limit.length(), 0);
    }

    @Test
    public void aWorldQueryKeepsTheFirstOneOrTwoFixtures() {
        World world = new World(new Vector2(0, -10), true);
        PolygonShape box = new PolygonShape();
        box.setAsBox(1, 1);
        // Three 2x2 boxes at the origin all overlap the query box.
        for (int i = 0; i < 3; i++) {
            world.createBody(new BodyDef()).createFixture(box, 1);
        }
        box.dispose();
        // true keeps only the first fixture found; false keeps two distinct ones.
        b2QueryCallback once = new b2QueryCallback(new Vector2(), true);
        world.QueryAABB(once, -0.5f, -0.5f, 0.5f, 0.5f);
        assertNotNull(once.m_fixture[0]);
        assertNull(once.m_fixture[1]);
        b2QueryCallback twice = new b2QueryCallback(new Vector2(), false);
        world.QueryAABB(twice, -0.5f, -0.5f, 0.5f, 0.5f);
        assertNotNull(twice.m_fixture[1]);
        assertNotSame(twice.m_fixture[0], twice.m_fixture[1]);

        G.world = world;
        G.deleteWorld();
        assertNull(G.world);
    }

    @Test
    public void namesGetTheNewFolderAndTagsCanChange() {
        assertEquals("New/bg.png", Def.G_N("bg.png"));
        Def.TagAct tag = Def.TagAct.kTagRecycle;
        assertEquals(3, tag.getValue());
        tag.setValue(7);
        assertEquals(7, tag.getValue());
        // The enum constant is shared across the whole JVM, so its value is restored to 3.
        tag.setValue(3);
    }
}
