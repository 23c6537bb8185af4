// Build step of the project (run by exec-maven-plugin in generate-sources): unpacks each AAR the
// build depends on, puts its classes onto target/classes, links src/main/res with the AARs' res
// through Debian's aapt, writes the R classes from aapt's R.txt and Robolectric's test config.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

public class AndroidPrep {
    static final String APP_PACKAGE = "com.myboost.merchantapp";
    // Packages whose R the code imports: each gets the full table, as the app's own R.
    static final String[] FULL_R = {APP_PACKAGE, "com.zenmelin.merchant", "com.zenmelin.core",
        "com.zenmelin.profile", "com.zenmelin.support", "com.zenmelin.transaction",
        "com.zenmelin.walletmodule", "com.zenmelin.boostuisdk", "com.zenmelin.apisdk", "com.zenmelin.base"};
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path work = target.resolve("android");
        List<Path> aars = new ArrayList<>();
        for (String p : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
            if (p.endsWith(".aar")) aars.add(Paths.get(p));
        }
        String stamp = aars + "\n" + listing(base.resolve("src/main/res")) + listing(base.resolve("src/main/assets"))
            + Files.getLastModifiedTime(base.resolve("src/main/AndroidManifest.xml"));
        Path stampFile = work.resolve("stamp.txt");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(classes.resolve("com/android/tools/test_config.properties"))) {
            System.out.println("AndroidPrep: up to date");
            return;
        }
        deleteTree(work);
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        for (Path aar : aars) {
            Path dir = work.resolve("aar").resolve(aar.getFileName().toString());
            unzip(aar, dir);
            Path jar = dir.resolve("classes.jar");
            if (Files.exists(jar)) unpackJar(jar, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path l : s.filter(x -> x.toString().endsWith(".jar")).collect(Collectors.toList())) unpackJar(l, classes);
                }
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                rewriteRes(res);
                resDirs.add(res);
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            Path rtxt = dir.resolve("R.txt");
            if (Files.exists(manifest) && Files.exists(rtxt)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) {
                    Set<String> names = libSymbols.computeIfAbsent(m.group(1), k -> new HashSet<>());
                    for (String line : Files.readAllLines(rtxt)) {
                        String[] f = line.split(" ");
                        if (f.length >= 3) names.add(f[1] + " " + f[2]);
                    }
                }
            }
        }
        Path gen = work.resolve("gen");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
            "-F", work.resolve("resources.ap_").toString(), "-J", gen.toString(), "--custom-package", APP_PACKAGE,
            "--output-text-symbols", work.toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        // aapt (v1) has no navigation type: res/navigation is skipped and its graphs are linked as xml
        // resources, then given R.navigation entries with the same ids.
        List<String> graphs = new ArrayList<>();
        Path navigation = base.resolve("src/main/res/navigation");
        if (Files.isDirectory(navigation)) {
            Path navXml = work.resolve("navres/xml");
            Files.createDirectories(navXml);
            try (Stream<Path> s = Files.list(navigation)) {
                for (Path g : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Files.copy(g, navXml.resolve(g.getFileName()));
                    graphs.add(g.getFileName().toString().replaceAll("\\.xml$", ""));
                }
            }
            cmd.addAll(List.of("--ignore-assets", "!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*.scc:*~:<dir>navigation",
                "-S", work.resolve("navres").toString()));
        }
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        List<String> symbols = new ArrayList<>(Files.readAllLines(work.resolve("R.txt")));
        for (String line : new ArrayList<>(symbols)) {
            Matcher m = SYMBOL.matcher(line);
            if (m.matches() && m.group(2).equals("xml") && graphs.contains(m.group(3))) symbols.add("int navigation " + m.group(3) + " " + m.group(4));
        }
        Path rsrc = work.resolve("rsrc");
        for (String pkg : FULL_R) writeR(rsrc, pkg, symbols, null);
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
            if (!Arrays.asList(FULL_R).contains(e.getKey())) writeR(rsrc, e.getKey(), symbols, e.getValue());
        }
        compile(rsrc, classes);

        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_resource_apk=" + work.resolve("resources.ap_") + "\n"
            + "android_custom_package=" + APP_PACKAGE + "\n");
        Files.writeString(stampFile, stamp);
    }

    static String listing(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return "";
        try (Stream<Path> s = Files.walk(dir)) {
            StringBuilder b = new StringBuilder();
            for (Path f : s.sorted().collect(Collectors.toList())) b.append(f).append(' ').append(Files.getLastModifiedTime(f)).append('\n');
            return b.toString();
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unpackJar(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
                Path out = classes.resolve(n).normalize();
                if (!out.startsWith(classes)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // aapt (v1) rejects three newer forms found in AAR resources.
    static void rewriteRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f, StandardCharsets.UTF_8);
            String out;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                out = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                Matcher m = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>").matcher(out);
                StringBuilder b = new StringBuilder();
                while (m.find()) {
                    String block = m.group().replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    m.appendReplacement(b, Matcher.quoteReplacement(block));
                }
                m.appendTail(b);
                out = b.toString();
            } else {
                out = text.replace("\"@id/", "\"@+id/");
            }
            if (!out.equals(text)) Files.writeString(f, out, StandardCharsets.UTF_8);
        }
    }

    static final Pattern SYMBOL = Pattern.compile("(int(?:\\[\\])?) (\\w+) (\\w+) (.*)");

    static void writeR(Path root, String pkg, List<String> symbols, Set<String> only) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            Matcher m = SYMBOL.matcher(line);
            if (!m.matches()) continue;
            String type = m.group(2), name = m.group(3);
            if (only != null && !only.contains(type + " " + name)) continue;
            StringBuilder b = types.computeIfAbsent(type, k -> new StringBuilder());
            b.append("    public static final ").append(m.group(1)).append(' ').append(name).append(" = ")
             .append(m.group(1).equals("int") ? m.group(4) : "{" + m.group(4).replaceAll("^\\{|\\}$", "").trim() + "}")
             .append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        src.append("}\n");
        Path file = root.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src);
    }

    static void compile(Path src, Path classes) throws IOException {
        List<File> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(f -> f.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "--release", "17", "-nowarn"),
                null, fm.getJavaFileObjectsFromFiles(files)).call();
            if (!ok) throw new IllegalStateException("R classes failed to compile");
        }
    }
}
