/*
 * Runs DummyMain in a separate JVM on the test classpath and checks its combined output and error.
 * The process must exit within ten seconds on its own and print exactly three lines. The first is
 * a version line with every placeholder filled, and the synchronous and asynchronous task lines
 * must name different threads.
 */
package ml.karmaconfigs.api.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class DummyMainTest {

    @Test
    void startPrintsVersionAndRunsBothWorkersThenEnds() throws Exception {
        // The classpath is the directory or jar holding DummyMain, taken from its code source.
        String classes = new File(DummyMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", classes, DummyMain.class.getName()).redirectErrorStream(true).start();

        assertTrue(process.waitFor(10, TimeUnit.SECONDS), "the program must end by itself");
        List<String> lines = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        assertEquals(3, lines.size(), lines.toString());

        String version = lines.get(0);
        assertTrue(version.matches("\\[OK] Initialized KarmaAPI version .+\\. Compiled at .+"), version);
        // A leftover "{" means a placeholder went unfilled, and "null" is what getVersion and
        // getBuildDate return before install.
        assertFalse(version.contains("{") || version.contains("null"), version);

        String sync = thread(lines, "Synchronous");
        String async = thread(lines, "Asynchronous");
        assertNotEquals(sync, async);
    }

    private static String thread(final List<String> lines, final String kind) {
        // Group 1 captures the text between "( " and " )", so each kind's thread name can be
        // compared.
        Pattern pattern = Pattern.compile("\\( (.+) \\) " + kind + " tasks initialized");
        for (String line : lines) {
            Matcher matcher = pattern.matcher(line);
            if (matcher.matches())
                return matcher.group(1);
        }
        throw new AssertionError(kind + " task line missing in " + lines);
    }
}
