// Build helper, run by exec-maven-plugin as a single-file Java program (no compile step).
// 1. unzips each AAR's classes.jar (and libs/*.jar) into the class folders;
// 2. compiles the AARs' res and the app's res with Debian's aapt2, linked against framework-res.apk
//    and, where the res name framework attributes that API 29 lacks (android:lStar), a small overlay
//    package that pins them to their ids in android-all;
// 3. writes R.java for the app, its internal packages and every library package;
// 4. writes the Robolectric test_config.properties.
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarRes {
    /**
     * Parsed key=value arguments, read by main, buildOverlay and writeTestConfig; every key they
     * fetch with a.get (aars, work, gen, classes, testClasses, pom, res, manifest, framework,
     * androidAll) must be given, or Paths.get gets null and throws.
     */
    static Map<String, String> a = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Splits at the first '=', so values may contain '='; an argument with no '=' makes
        // substring(0, -1) throw.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        Path aars = Paths.get(a.get("aars")), work = Paths.get(a.get("work")), gen = Paths.get(a.get("gen"));
        Path classes = Paths.get(a.get("classes")), testClasses = Paths.get(a.get("testClasses"));
        // With no testAars the split yields one empty string, which matches no artifact.
        Set<String> testAars = new HashSet<>(Arrays.asList(a.getOrDefault("testAars", "").split(",")));
        // Both trees are wiped so that flat files, R.java and an overlay from an earlier run never
        // reach this link.
        deleteTree(work); deleteTree(gen);
        Files.createDirectories(work.resolve("flat")); Files.createDirectories(gen);

        // AARs in pom order (resource precedence: first listed wins)
        List<String> order = pomOrder(Paths.get(a.get("pom")));
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { for (Path p : ds) files.add(p); }
        // Stable sort by the artifact's index in the pom; an AAR not listed there gets 9999 and
        // keeps directory-listing order behind all listed ones.
        files.sort(Comparator.comparingInt(p -> { int i = order.indexOf(artifactOf(p)); return i < 0 ? 9999 : i; }));

        List<String> extra = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : files) {
            String base = aar.getFileName().toString().replace(".aar", "");
            String art = artifactOf(aar);
            boolean test = testAars.contains(art);
            Path out = work.resolve("aar").resolve(base);
            unzip(aar, out);
            // Test AARs give classes to the test folder only; the continue below keeps their res
            // and R package out of the app.
            Path target = test ? testClasses : classes;
            if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), target);
            if (Files.isDirectory(out.resolve("libs")))
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(out.resolve("libs"), "*.jar")) { for (Path j : ds) unzip(j, target); }
            if (test) continue;
            Path rtxt = out.resolve("R.txt");
            // A missing or empty R.txt means the library declares no resources, so its package
            // needs no R class.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
                if (pkg != null && !extra.contains(pkg)) extra.add(pkg);
            }
            if (Files.isDirectory(out.resolve("res")) && hasFiles(out.resolve("res"))) resDirs.add(out.resolve("res"));
        }
        // Each extraPackages entry is inserted at index 0, so they precede the AAR packages in
        // reverse order: "a:b" gives [b, a, ...].
        for (String p : a.getOrDefault("extraPackages", "").split(":")) if (!p.isEmpty() && !extra.contains(p)) extra.add(0, p);

        // compile res: each AAR, then the app
        Path appRes = Paths.get(a.get("res"));
        List<Path> flats = new ArrayList<>();
        ExecutorService ex = Executors.newFixedThreadPool(4);
        List<Future<?>> fs = new ArrayList<>();
        for (Path r : resDirs) {
            // The zip is named after the unpacked AAR folder, so each AAR's compiled res gets its
            // own file.
            Path flat = work.resolve("flat").resolve(r.getParent().getFileName() + ".zip");
            flats.add(flat);
            fs.add(ex.submit(() -> { run(List.of("aapt2", "compile", "--dir", r.toString(), "-o", flat.toString())); return null; }));
        }
        Path appFlat = work.resolve("flat").resolve("_app.zip");
        if (Files.isDirectory(appRes)) fs.add(ex.submit(() -> { run(List.of("aapt2", "compile", "--dir", appRes.toString(), "-o", appFlat.toString())); return null; }));
        try {
            // get rethrows any aapt2 compile failure, wrapped in ExecutionException; shutdown
            // still runs, and tasks already queued still finish.
            for (Future<?> f : fs) f.get();
        } finally {
            ex.shutdown();
        }

        // link: lowest precedence first, the app last
        Set<String> overlayAttrs = new TreeSet<>();
        Path overlay = null;
        // Each failed link may name framework resources to add; the overlay is rebuilt with the
        // growing set and the link retried, giving up when nothing new is named or after the fifth
        // link (attempt 4).
        for (int attempt = 0; ; attempt++) {
            List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-o", work.resolve("resources.ap_").toString(),
                    "--manifest", a.get("manifest"), "--auto-add-overlay", "--java", gen.toString(),
                    "--output-text-symbols", work.resolve("R.txt").toString(), "-I", a.get("framework")));
            if (overlay != null) { cmd.add("-I"); cmd.add(overlay.toString()); }
            if (a.containsKey("assets") && Files.isDirectory(Paths.get(a.get("assets")))) { cmd.add("-A"); cmd.add(a.get("assets")); }
            // aapt2 lets later -R inputs override earlier ones, so adding flats in reverse pom
            // order makes the first-listed AAR win, and the app, added last, beats them all.
            for (int i = flats.size() - 1; i >= 0; i--) { cmd.add("-R"); cmd.add(flats.get(i).toString()); }
            if (Files.exists(appFlat)) { cmd.add("-R"); cmd.add(appFlat.toString()); }
            if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
            // Overwritten on every attempt, so it holds the last command run.
            Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
            Result r = exec(cmd);
            if (r.code == 0) break;
            // Only "is private" or "not found" errors for these six types are recoverable;
            // "resource android:attr/lStar not found" yields "attr/lStar".
            Matcher m = Pattern.compile("resource android:(attr|color|dimen|style|string|drawable)/([A-Za-z0-9_.]+) (?:is private|not found)").matcher(r.out);
            Set<String> missing = new TreeSet<>();
            while (m.find()) missing.add(m.group(1) + "/" + m.group(2));
            // Names already in the overlay that still fail cannot be cured by it, so they are
            // dropped; if nothing is left, the build stops.
            missing.removeAll(overlayAttrs);
            if (missing.isEmpty() || attempt > 3) { System.err.println(r.out); throw new RuntimeException("aapt2 link failed"); }
            overlayAttrs.addAll(missing);
            overlay = buildOverlay(work, overlayAttrs);
        }
        writeTestConfig(Paths.get(a.get("testClasses")), work);
    }

    // A package "android" with the framework resources API 29 lacks, pinned to their android-all ids.
    static Path buildOverlay(Path work, Set<String> names) throws Exception {
        Path dir = work.resolve("framework-overlay");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // The null parent makes android.R load only from the android-all jar, not from the build's
        // own class path.
        URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(a.get("androidAll")).toUri().toURL()}, null);
        StringBuilder vals = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        for (String n : names) {
            String type = n.substring(0, n.indexOf('/')), name = n.substring(n.indexOf('/') + 1);
            // Resource names use '.', fields '_': style "Theme.Foo" is read from
            // R$style.Theme_Foo. A missing class or field throws and ends the build.
            int id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null);
            switch (type) {
                // Only lStar gets a format (float); other attrs are declared bare.
                case "attr": vals.append("<attr name=\"").append(name).append("\"").append(name.equals("lStar") ? " format=\"float\"" : "").append("/>\n"); break;
                case "color": vals.append("<color name=\"").append(name).append("\">#000000</color>\n"); break;
                case "dimen": vals.append("<dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                case "string": vals.append("<string name=\"").append(name).append("\"></string>\n"); break;
                default: vals.append("<item type=\"").append(type).append("\" name=\"").append(name).append("\">@null</item>\n");
            }
            // Pins the name to the android-all id in eight hex digits: an id of 16842752 is
            // written as 0x01010000.
            pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
        }
        Files.writeString(dir.resolve("res/values/values.xml"), vals + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Path apk = work.resolve("framework-overlay.apk");
        // Packaged with aapt, not aapt2; main passes the resulting apk as a second -I include.
        Result r = exec(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        if (r.code != 0) { System.err.println(r.out); throw new RuntimeException("overlay failed"); }
        return apk;
    }

    static void writeTestConfig(Path testClasses, Path work) throws IOException {
        // Robolectric reads this properties file from the test class path.
        Path f = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        String pkg = manifestPackage(Paths.get(a.get("manifest")));
        Files.writeString(f, "android_merged_manifest=" + Paths.get(a.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + pkg + "\n");
    }

    static List<String> pomOrder(Path pom) throws IOException {
        List<String> l = new ArrayList<>();
        Matcher m = Pattern.compile("<artifactId>([^<]+)</artifactId>").matcher(Files.readString(pom));
        while (m.find()) l.add(m.group(1));
        return l;
    }

    static String artifactOf(Path aar) {
        String n = aar.getFileName().toString().replace(".aar", "");
        // Strips a trailing "-digit..." version plus an optional classifier: "appcompat-1.3.0" and
        // "foo-2.0-release" become "appcompat" and "foo"; a name without one stays as is.
        return n.replaceFirst("-\\d[^-]*(-[A-Za-z0-9.]+)?$", "");
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // A plain regex, not an XML parse: the first package="..." anywhere in the file wins.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (var s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path p = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target, such as "../x", are skipped.
                if (!p.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                // Jar manifests and module descriptors are dropped because every jar would write
                // the same path in the shared class folder.
                if (e.getName().equals("META-INF/MANIFEST.MF") || e.getName().endsWith("module-info.class")) continue;
                Files.createDirectories(p.getParent());
                // A later jar overwrites same-named files from an earlier one, so AAR order also
                // settles class clashes.
                Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order deletes children before their parents, so each directory is empty when
        // removed; failed deletes are ignored.
        try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }

    record Result(int code, String out) {}

    static Result exec(List<String> cmd) throws Exception {
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output, with stderr merged, is read to the end before waitFor so a full pipe cannot
        // stall the child.
        String out = new String(pr.getInputStream().readAllBytes());
        return new Result(pr.waitFor(), out);
    }

    static void run(List<String> cmd) throws Exception {
        Result r = exec(cmd);
        if (r.code != 0) { System.err.println(r.out); throw new RuntimeException("failed: " + String.join(" ", cmd)); }
    }
}
