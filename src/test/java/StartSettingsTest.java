/*
 * Runs the script in an empty temporary directory, so the root name and the :app project can only
 * come from the script.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.gradle.api.internal.SettingsInternal;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class StartSettingsTest {
    @Test
    public void namesRootProjectAndIncludesApp(@TempDir File dir) {
        SettingsInternal settings = StartSettings.runSettings(dir);
        assertEquals("Grad Portfolio", settings.getRootProject().getName());
        assertEquals(new File(dir, "app"), settings.project(":app").getProjectDir());
        // Two projects: the root and :app.
        assertEquals(2, settings.getProjectRegistry().getAllProjects().size());
    }
}
