/*
 * Build helper run by exec-maven-plugin: unpacks each AAR that Maven resolved (listed by
 * dependency:build-classpath in target/aars-main.txt and target/aars-test.txt), copies its classes
 * into target/classes or target/test-classes, and runs Debian's aapt over the app's resources and
 * the AARs' resources to write R.java and target/resources.ap_.
 * Usage: java build/Tool.java <project dir> <extra R packages, colon separated>
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Everything runs in one pass of main: AARs from both lists are unpacked, their jars are merged
 * into the class output folders, and then a single aapt call builds R.java and the resource
 * package.
 */
public class Tool {
    public static void main(String[] args) throws Exception {
        // args[0] is the project directory, and every path is resolved from it, so the tool does
        // not depend on the working directory.
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        // Holds the res folders of main AARs in the order they are found; each one becomes an
        // extra -S after the app's own res.
        List<String> resDirs = new ArrayList<>();
        // Numbers each unpack folder, so AARs that share a file name still get separate folders.
        int n = 0;
        // An AAR listed in both files is handled only the first time it is seen; aars-main.txt is
        // read first, so a shared AAR lands in target/classes and its resources are kept.
        Set<String> seen = new HashSet<>();
        for (String list : new String[]{"aars-main.txt", "aars-test.txt"}) {
            // The list's name decides the output: aars-test.txt feeds target/test-classes and adds
            // no resources.
            boolean test = list.contains("test");
            Path out = target.resolve(test ? "test-classes" : "classes");
            // Both class folders are created even when a list is empty.
            Files.createDirectories(out);
            // trim drops the trailing newline, which would otherwise stay attached to the last
            // path.
            String text = new String(Files.readAllBytes(target.resolve(list))).trim();
            // Splitting an empty string would give one empty path, so an empty list is skipped.
            if (text.isEmpty()) continue;
            for (String aar : text.split(File.pathSeparator)) {
                if (!seen.add(aar)) continue;
                // %02d pads the counter, so the first AAR unpacks to 00-<name> and the eleventh to
                // 10-<name>.
                Path dir = target.resolve("aars").resolve(String.format("%02d-%s", n++, Paths.get(aar).getFileName()));
                unzip(Paths.get(aar), dir);
                List<Path> jars = new ArrayList<>();
                // classes.jar is added without a check; the exists test below skips any AAR that
                // has no classes.jar.
                jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    Files.list(dir.resolve("libs")).filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                for (Path jar : jars)
                    if (Files.exists(jar)) unzip(jar, out);
                // Play services give only their classes (LatLng); their resources need AndroidX.
                boolean classesOnly = aar.contains("play-services");
                if (!test && !classesOnly && Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
            }
        }
        Path gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(gen);
        // -m creates package folders under -J, and --auto-add-overlay lets later -S folders add
        // new resources. Per aapt's usage, the first -S match wins, so the app's src/main/res
        // takes priority over AAR resources. -I supplies the android: framework resources.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) { cmd.add("-S"); cmd.add(res); }
        // Assets are packed only when that folder exists.
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        cmd.add("--extra-packages");
        // aapt writes the same R class again under each package listed here, so "a.b:c.d" produces
        // two extra R.java files.
        cmd.add(args[1]);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit code throws, which fails the Maven run.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /**
     * Extracts each entry of zip under to, creating parent folders as needed and replacing files
     * that already exist.
     */
    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // normalize folds away ".." segments, so the startsWith test below checks the real
                // destination.
                Path dest = to.resolve(e.getName()).normalize();
                // Entries that resolve outside to are skipped, and so is everything under
                // META-INF/, so no jar manifests or signature files reach the output.
                if (!dest.startsWith(to) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) { Files.createDirectories(dest); continue; }
                // An entry can appear without an earlier entry for its folder, so the parent
                // folders are created here.
                Files.createDirectories(dest.getParent());
                // Files.copy reads only the current entry's bytes from the ZipInputStream;
                // getNextEntry then moves to the next entry.
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
