/*
 * Builds Gradle settings for a directory and runs a settings script class on them, so the declared
 * projects can be read without a full build. runSettings takes the Gradle instance and services
 * from a ProjectBuilder project, has SettingsFactory create settings rooted at the directory, then
 * runs the script on them; main prints every registered project.
 */
import java.io.File;

import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.DefaultProjectDescriptor;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.instantiation.InstantiatorFactory;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

// Does Gradle's part: makes the real settings of the build in dir and runs the settings script on them.
public class StartSettings {
    public static SettingsInternal runSettings(File dir) {
        GradleInternal gradle = ((ProjectInternal) ProjectBuilder.builder().withProjectDir(dir).build()).getGradle();
        ServiceRegistry services = gradle.getServices();
        // The text is empty and only gives the source the name settings.gradle; the same source
        // goes to both the factory and the script.
        TextResourceScriptSource source = new TextResourceScriptSource(new StringTextResource("settings.gradle", ""));
        SettingsInternal settings = new SettingsFactory(services.get(InstantiatorFactory.class).decorateLenient(), services, services.get(ScriptHandlerFactory.class))
            .createSettings(gradle, dir, source, services.get(GradleProperties.class), gradle.getStartParameter(), gradle.getClassLoaderScope()).getSettings();
        settings_drdylhquknrtnuwasuc3lywp script = new settings_drdylhquknrtnuwasuc3lywp();
        script.setScriptSource(source);
        // The source is set and init called before run, so run acts on the settings created above.
        script.init(settings, settings.getServices());
        script.run();
        return settings;
    }

    public static void main(String[] args) {
        // With no argument the current directory is used; each printed line holds the project's
        // path, name and directory.
        SettingsInternal settings = runSettings(new File(args.length > 0 ? args[0] : ".").getAbsoluteFile());
        for (DefaultProjectDescriptor project : settings.getProjectRegistry().getAllProjects()) {
            System.out.println(project.getPath() + " " + project.getName() + " " + project.getProjectDir());
        }
    }
}
