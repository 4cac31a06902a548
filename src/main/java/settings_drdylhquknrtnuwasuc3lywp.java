/*
 * Runs a Gradle settings script that sets the root project's name to "Grad Portfolio" and includes
 * the ":app" module. run() makes both calls through Groovy dynamic call sites obtained from
 * getCallSiteArray. That method builds the sites lazily from a name table, passes them to
 * Instrumented.groovyCallSites, and caches them in a static soft reference; the constructor fills
 * that cache early. As a ScriptOrigin, the class reports a fixed class name and content hash.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class settings_drdylhquknrtnuwasuc3lywp extends SettingsScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";
    private static final String signature = "1bf8e1379956f46a4fa18f597bddee11";
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference<CallSiteArray> callSiteArray;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return signature;
    }

    public settings_drdylhquknrtnuwasuc3lywp() {
        super();
        getCallSiteArray();
    }

    // Sets rootProject.name and includes the ":app" module.
    public Object run() {
        CallSite[] sites = getCallSiteArray();
        try {
            // sites[0] reads rootProject from this script, and setProperty then assigns "Grad
            // Portfolio" to that object's name property, passing a null sender class.
            ScriptBytecodeAdapter.setProperty("Grad Portfolio", null, sites[0].callGroovyObjectGetProperty(this), "name");
            // sites[1] calls include(":app") on this script, and its return value becomes run()'s
            // result.
            return sites[1].callCurrent(this, ":app");
        } catch (Throwable t) {
            // Any Throwable from the dynamic calls is rethrown through UncheckedException, so
            // run() declares no checked exceptions.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get a metaclass initialised for their own runtime class; only this exact
        // class uses the static ClassInfo cache.
        if (this.getClass() != settings_drdylhquknrtnuwasuc3lywp.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = staticClassInfo;
            // staticClassInfo is filled on the first call and reused on later calls.
            if (info == null) {
                info = ClassInfo.getClassInfo(this.getClass());
                staticClassInfo = info;
            }

            return info.getMetaClass();
        }
    }

    // Names of the dynamic call sites used by run().
    private static void createCallSiteArrayStrings(String[] names) {
        names[0] = "rootProject";
        names[1] = "include";
    }

    private static CallSiteArray createCallSiteArray() {
        // The size of 2 matches indices 0 and 1 set below, which run() uses as sites[0] and
        // sites[1].
        String[] names = new String[2];
        createCallSiteArrayStrings(names);
        return new CallSiteArray(settings_drdylhquknrtnuwasuc3lywp.class, names);
    }

    // Returns the cached call sites, rebuilding them if the soft reference was cleared.
    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        // The assignment inside the condition reads the referent once, so a clear between the
        // check and the use cannot return null.
        if (callSiteArray == null || (array = callSiteArray.get()) == null) {
            array = instrumentedCallSiteArray();
            callSiteArray = new SoftReference<>(array);
        }

        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = createCallSiteArray();
        // The sites go through Instrumented.groovyCallSites before they are cached.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
