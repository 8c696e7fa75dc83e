/*
 * Runs the plugin on the stub server in a temporary plugins folder. Each test writes config YAML,
 * then either explodes a three-block row or fires a damage event. The outcome is folded into one
 * string: whether the explosion went ahead, the row right after it, the row after every scheduled
 * task, and the whole seconds that took.
 */
package eu.galratra.antiexplosion;

import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AntiExplosionTest {
	/**
	 * Rows as World prints them, each with a leading space so they append straight onto explode's
	 * result; RESTORE enables restoring with a Restore-Time the tests expect to finish in about
	 * one second.
	 */
	static final String ALL = " [STONE:0, WOOL:14, TNT:0]", NO_TNT = " [STONE:0, WOOL:14, AIR:0]", GONE = " [AIR:0, AIR:0, AIR:0]",
			RESTORE = "Enable-Restore-Explosion: true\nRestore-Time: 1\n";
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	Path config;

	@Before
	public void start() throws Exception {
		Bukkit.start(tmp.getRoot());
		config = tmp.getRoot().toPath().resolve("AntiExplosion/config.yml");
	}

	// Went ahead?, blocks at once, blocks after every task, whole seconds that took.
	String explode(String yaml) throws Exception {
		// The plugin is already enabled by now, so this config only counts if it is read when the
		// events fire.
		Files.writeString(config, yaml);
		long begun = System.currentTimeMillis();
		var world = new World("world");
		String now = world.explode("STONE", "WOOL:14", "TNT") + " " + world;
		Bukkit.getScheduler().await();
		// Truncated to whole seconds, so 1400 ms gives 1.
		return now + " " + world + " " + (System.currentTimeMillis() - begun) / 1000;
	}

	boolean hurts(Object entity, EntityDamageEvent.DamageCause cause) throws Exception {
		var e = new EntityDamageByEntityEvent(entity, cause);
		Bukkit.getPluginManager().callEvent(e);
		return !e.isCancelled();
	}

	@Test
	public void startWritesConfigAndRestoresAfterRestoreTime() throws Exception {
		// Default config: the explosion is cancelled and all blocks are removed, then all but the
		// TNT come back after 5 seconds; a restart keeps an edited file.
		assertEquals("false" + GONE + NO_TNT + " 5", explode(Files.readString(config)));
		Files.writeString(config, "kept");
		Bukkit.start(tmp.getRoot());
		assertEquals("kept", Files.readString(config));
	}

	@Test
	public void blockAllExplosionsBreaksNothing() throws Exception {
		assertEquals("false" + ALL + ALL + " 0", explode("Block-All-Explosions: true"));
	}

	@Test
	public void restoreSkipsTntAndFilteredIds() throws Exception {
		// idFilterList [1] holds STONE's id in the stub, so only the wool comes back.
		assertEquals("false" + GONE + " [AIR:0, WOOL:14, AIR:0] 1", explode(RESTORE + "Remove-Drops: true\nidFilterList: [1]"));
	}

	@Test
	public void withoutRemoveDropsExplosionGoesAhead() throws Exception {
		assertEquals("true" + GONE + NO_TNT + " 1", explode(RESTORE + "Remove-Drops: false"));
	}

	@Test
	public void allowedWorldIsLeftAlone() throws Exception {
		assertEquals("true" + GONE + GONE + " 0", explode(RESTORE + "Remove-Drops: true\nEnable-Block-Explosion: true\nAllowed-Worlds: [x, WORLD]"));
	}

	@Test
	public void explosionDamageToPlayersIsDenied() throws Exception {
		assertFalse(hurts(new Player(), ENTITY_EXPLOSION));
		assertTrue(hurts(new Player(), ENTITY_ATTACK));
		assertTrue(hurts(new Object(), ENTITY_EXPLOSION));
	}

	@Test
	public void secondRestorerBringsBackAllAfter40Ticks() throws Exception {
		// 40 ticks at 50 ms a tick is 2 seconds.
		assertEquals("true" + GONE + ALL + " 2", explode("Enable-Block-Explosion: true"));
	}

	@Test
	public void editsApplyWithoutRestart() throws Exception {
		assertFalse(hurts(new Player(), ENTITY_EXPLOSION));
		Files.writeString(config, "Block-All-Explosions: true");
		assertTrue(hurts(new Player(), ENTITY_EXPLOSION));
		assertTrue(explode("").startsWith("true"));
	}
}
