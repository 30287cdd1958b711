// Rewrites android.support.* references to androidx.* in libraries (what Gradle's
// android.enableJetifier=true did), with Google's Jetifier from Maven Central.
// Run with Java's source launcher: java -cp <jetifier-processor and its dependencies> Jetify.java IN OUT [IN OUT ...]
// IN and OUT are .aar or .jar files.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
  @SuppressWarnings("deprecation") // createProcessor3: createProcessor4 only adds a timestamps policy
  public static void main(String[] args) {
    Set<FileMapping> mappings = new LinkedHashSet<>();
    for (int i = 0; i + 1 < args.length; i += 2) {
      mappings.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
    }
    Processor processor =
        Processor.Companion.createProcessor3(
            ConfigParser.INSTANCE.loadDefaultConfig(),
            /* reversedMode= */ false,
            /* rewritingSupportLib= */ false,
            /* useFallbackIfTypeIsMissing= */ true,
            /* allowAmbiguousPackages= */ false,
            /* stripSignatures= */ true,
            /* dataBindingVersion= */ null);
    // copyUnmodifiedLibsAlso: every OUT exists afterwards; skipLibsWithAndroidXReferences, as
    // the Android Gradle plugin does: androidx.core, say, keeps "android/support/..." strings
    // (AIDL descriptors) that must not be rewritten
    processor.transform2(mappings, /* copyUnmodifiedLibsAlso= */ true, /* skipLibsWithAndroidXReferences= */ true);
  }
}
