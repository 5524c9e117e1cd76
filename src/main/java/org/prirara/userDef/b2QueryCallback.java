package org.prirara.userDef;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;

/**
 * <p>Description: Collects up to two fixtures reported by a world query. Mutable type. </p>
 */
public class b2QueryCallback implements QueryCallback {
	
	public b2QueryCallback(Vector2 point, boolean bFindOnce) {
		m_point = point;
		m_bFindOnce = bFindOnce;
		m_fixture[0] = null;
		m_fixture[1] = null;
	}
	
	public b2QueryCallback () {}
	
	@Override
	public boolean reportFixture(Fixture fixture) {
		if (m_fixture[0] == null) {
			m_fixture[0] = fixture;
			// Returning false ends the query, so slot 1 stays null.
			if (m_bFindOnce) {
				return false;
			}
		} else {
			// Stopping here means at most two fixtures are ever kept.
			m_fixture[1] = fixture;
			return false;
		}
		// Keep querying for a second fixture.
		return true;
	}
	
	public Vector2 m_point;
	public Fixture [] m_fixture = new Fixture [2];
	public boolean m_bFindOnce;
	
}
