/*
 * Runs the plugin end to end on the stub server, feeding scripted lines through standard input and
 * comparing all text printed to standard output, with section signs shown as '&'.
 */
package me.calnorel.nv;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.FutureTask;
import org.bukkit.Server;
import org.junit.Test;

public class CoreTest {
	static final Path CONFIG = Path.of("plugins/NightVision/config.yml");
	/**
	 * The printout of an added effect; the trailing "\n[" starts the next chat line, so expected
	 * text reads name, EFFECT, then name and message.
	 */
	static final String EFFECT = " + PotionEffect[type=NIGHT_VISION, duration=999999999, amplifier=0]\n[";
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	String play(InputStream input) throws Exception {
		Files.deleteIfExists(CONFIG);
		System.setIn(input);
		System.setOut(new PrintStream(out));
		Server.main(null);
		return out.toString().replace('\u00a7', '&');
	}

	/**
	 * Alex alone holds nightvision.others, so he can target Steve, while Bob never joined and
	 * Steve's attempt to target Alex is refused.
	 */
	@Test
	public void nightvisionWithTheDefaultConfig() throws Exception {
		assertEquals("Steve" + EFFECT + "Steve] &5[NV] &aOn\nSteve" + EFFECT.replace('+', '-') + "Steve] &5[NV] &cOff\n[Alex] &5[NV] &cOff for Steve\n"
				+ "[Alex] &5[NV] &cBob is offline\nAlex" + EFFECT + "Alex] &5[NV] &aOn\n[Steve] &5[NV] &cNo permission\n",
				play(new ByteArrayInputStream(("join Steve\njoin Alex nightvision.others\nrespawn Steve\nSteve nightvision\n"
				+ "Alex nightvision Steve\nAlex nightvision Bob\nAlex nightvision\nSteve nightvision Alex").getBytes())));
	}

	@Test
	public void nvreloadAppliesTheNewConfigToJoinAndRespawn() throws Exception {
		var input = new PipedOutputStream();
		var lines = new PipedInputStream(input);
		var server = new FutureTask<>(() -> play(lines));
		new Thread(server).start();
		input.write("join Steve nightvision.reload nightvision.self\njoin Alex\nAlex nvreload\n".getBytes());
		// Waits for the first output, Alex's refused reload, so the config file exists before it
		// is edited.
		while (out.size() == 0 && !server.isDone()) {
			Thread.sleep(9);
		}
		Files.writeString(CONFIG, Files.readString(CONFIG).replace("&5[NV]", "Two").replace("-1", "600").replace("false", "true"));
		input.write("Steve nvreload\njoin Bob nightvision.self\njoin Ann\nrespawn Ann\nrespawn Bob\nAlex nightvision\nSteve nightvision".getBytes());
		// Closing the pipe ends the stub server's input loop, letting the FutureTask finish.
		input.close();
		var on = EFFECT.replace("999999999", "600");
		assertEquals("[Alex] &5[NV] &cNo permission\n[Steve] &5[NV] &aReloaded\nBob" + on + "Bob] Two &aOn\n[Alex] Two &cNo permission\nSteve" + on
				+ "Steve] Two &aOn\nBob" + on + "Bob] Two &aOn\n", server.get());
	}
}
