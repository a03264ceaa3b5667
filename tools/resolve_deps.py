#!/usr/bin/env python3
"""Flatten an androidx (AAR + Kotlin-multiplatform) dependency graph for plain Maven.

Maven cannot resolve androidx transitively: KMP root modules (androidx.compose.ui:ui,
androidx.collection:collection, ...) are pom-only redirects to -android / -jvm variants,
and poms pin each other with hard ranges like [1.9.0] that conflict. This script does a
Gradle-like resolution (highest requested version wins, KMP root -> -android, else -jvm)
and writes the whole closure as a flat list that pom.xml consumes with exclusions *:*.

Usage: tools/resolve_deps.py deps.txt --pom pom.xml > deps.lock   (see RECIPE.md)
  deps.txt lines:  compile|test  group:artifact:version
Output lines:      scope group:artifact:version:type   (type = aar | jar)
Poms are read from the local Maven repo; missing ones are fetched with one `mvn` run per
BFS level (ordinary Maven client, Maven Central only).
"""
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET

REPO = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP = {  # legacy / metadata-only artifacts that Gradle metadata would drop
    "org.jetbrains.kotlin:kotlin-stdlib-common",
    "org.jetbrains.kotlin:kotlin-test-common",
    "org.jetbrains.kotlin:kotlin-test-annotations-common",
    # coil-network-okhttp is published for the JVM only; Gradle gives an Android build the -android twins of these
    "io.coil-kt.coil3:coil-core-jvm",
    "io.coil-kt.coil3:coil-network-core-jvm",
}


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((1, int(p), ""))
        else:  # alpha/beta/rc sort below release
            out.append((0, 0, p))
    return out + [(1, -1, "")]  # release > pre-release of same numbers


def vmax(a, b):
    if a is None:
        return b
    return a if vkey(a) >= vkey(b) else b


def clean_version(v):
    v = v.strip()
    m = re.fullmatch(r"\[([^,\]]+)\]", v)  # hard pin [1.2.3]
    if m:
        return m.group(1)
    m = re.fullmatch(r"[\[(]([^,]*),.*", v)  # range: take lower bound
    if m and m.group(1):
        return m.group(1)
    return v


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def run_mvn(dep_xml):
    """Resolve the given pom-type deps with one mvn run; failures are reported, not fatal."""
    pom = ("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
           "<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>"
           "<packaging>pom</packaging><dependencies>" + dep_xml + "</dependencies></project>")
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write(pom)
        cmd = ["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"),
               f"-Dmaven.repo.local={REPO}", "dependency:resolve"]
        subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)


def dep_xml(g, a, v):
    return (f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
            f"</exclusion></exclusions></dependency>")


_served = {}  # (g, a, requested) -> version actually on the registry


def served_versions(g, a):
    d = os.path.join(REPO, g.replace(".", "/"), a)
    vs = set()
    if os.path.isdir(d):
        for f in os.listdir(d):
            if f.startswith("maven-metadata") and f.endswith(".xml"):
                vs |= set(re.findall(r"<version>([^<]+)</version>", open(os.path.join(d, f)).read()))
    return vs


def fetch(gavs):
    """Map each requested g:a:v to a version the registry really serves and download its pom.
    The registry here is a partial mirror: if v itself is missing, take the lowest release > v
    that downloads (maven-metadata.xml lists versions whose files are not all there)."""
    todo = sorted({x for x in gavs if x not in _served})
    for x in todo:
        if os.path.exists(pom_path(*x)):
            _served[x] = x[2]
    todo = [x for x in todo if x not in _served]
    if not todo:
        return
    run_mvn("".join(dep_xml(*x) for x in todo))
    todo = [x for x in todo if not os.path.exists(pom_path(*x))]
    for x in [x for x in gavs if os.path.exists(pom_path(*x))]:
        _served[x] = x[2]
    if not todo:
        return
    # metadata for the rest (a range makes mvn fetch maven-metadata.xml)
    run_mvn("".join(dep_xml(g, a, f"[{v},)") for g, a, v in todo))
    cands = {}
    for g, a, v in todo:
        cands[(g, a, v)] = sorted((x for x in served_versions(g, a)
                                   if vkey(x) > vkey(v) and not re.search(r"[a-zA-Z]", x)), key=vkey)
    while todo:
        tries = []
        for x in todo:
            if not cands[x]:
                raise SystemExit(f"no served version >= {x[2]} for {x[0]}:{x[1]}")
            tries.append((x, cands[x].pop(0)))
        missing = [(x, c) for x, c in tries if not os.path.exists(pom_path(x[0], x[1], c))]
        if missing:
            run_mvn("".join(dep_xml(x[0], x[1], c) for x, c in missing))
        nxt = []
        for x, c in tries:
            if os.path.exists(pom_path(x[0], x[1], c)):
                _served[x] = c
                sys.stderr.write(f"note: {x[0]}:{x[1]}:{x[2]} not served, using {c}\n")
            else:
                nxt.append(x)
        todo = nxt


_cache = {}


def read_pom(g, a, v):
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    root = ET.parse(pom_path(g, a, v)).getroot()

    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default

    props = {"project.version": v, "project.groupId": g, "version": v}
    pe = root.find(NS + "properties")
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()

    def sub(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s

    managed = {}
    dm = root.find(NS + "dependencyManagement")
    if dm is not None and dm.find(NS + "dependencies") is not None:
        for d in dm.find(NS + "dependencies").findall(NS + "dependency"):
            if t(d, "version") and t(d, "scope") != "import" and "${" not in sub(t(d, "version")):
                managed[(sub(t(d, "groupId")), sub(t(d, "artifactId")))] = sub(t(d, "version"))
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            scope = t(d, "scope", "compile")
            if scope not in ("compile", "runtime") or t(d, "optional", "false") == "true":
                continue
            dv = sub(t(d, "version")) or managed.get((sub(t(d, "groupId")), sub(t(d, "artifactId"))))
            if dv == "unspecified":
                continue
            if not dv or "${" in dv:
                # version only in a parent pom (guava's annotation deps): dropped, roots add what runs
                print(f"note: unresolved version for dep of {g}:{a}:{v}: {t(d, 'artifactId')}, skipped", file=sys.stderr)
                continue
            deps.append((sub(t(d, "groupId")), sub(t(d, "artifactId")), clean_version(dv)))
    # androidx poms list sibling modules in dependencyManagement: Gradle treats these as
    # version constraints (align lifecycle-*, compose-* ...); we do the same below.
    res = (t(root, "packaging", "jar"), deps, {k: clean_version(v) for k, v in managed.items()})
    _cache[key] = res
    return res


def skipped(g, a):
    """SKIP, and the Compose Multiplatform desktop modules (skiko): on Android their androidx twins serve."""
    return (f"{g}:{a}" in SKIP or g == "org.jetbrains.skiko" or g.startswith("org.jetbrains.androidx.")
            or (g.startswith("org.jetbrains.compose.") and not a.endswith("-android")))


def variant(g, a, deps):
    """KMP root module -> its -android (else -jvm) variant, named among its own deps."""
    names = {(dg, da) for dg, da, _ in deps}
    for suffix in ("-android", "-jvm"):
        if (g, a + suffix) in names:
            return a + suffix
    return None


def resolve(roots):
    pinned = {}  # GA -> version (max requested so far)
    fetch([(g, a, v) for _, g, a, v in roots])
    roots = [(s, g, a, _served[(g, a, v)]) for s, g, a, v in roots]
    for _, g, a, v in roots:
        pinned[(g, a)] = vmax(pinned.get((g, a)), v)
    while True:
        requested = dict(((g, a), v) for _, g, a, v in roots)
        scope_of = {}
        graph_nodes = []
        queue = [((g, a), s) for s, g, a, v in roots]
        seen = set()
        level = queue
        while level:
            fetch([(g, a, pinned[(g, a)]) for (g, a), _ in level])
            level = [x for x in dict.fromkeys(level) if x not in seen]
            fetch([d for (g, a), _ in level for d in read_pom(g, a, pinned[(g, a)])[1]
                   if not skipped(d[0], d[1])])  # one mvn run per BFS level
            nxt = []
            for (g, a), s in level:
                seen.add(((g, a), s))
                scope_of[(g, a)] = "compile" if s == "compile" else scope_of.get((g, a), "test")
                packaging, deps, _ = read_pom(g, a, pinned[(g, a)])
                for dg, da, dv in deps:
                    if skipped(dg, da):
                        continue
                    dv = _served[(dg, da, dv)]
                    requested[(dg, da)] = vmax(requested.get((dg, da)), dv)
                    if (dg, da) not in pinned:
                        pinned[(dg, da)] = requested[(dg, da)]
                    nxt.append(((dg, da), s))
            level = nxt
        # constraints: a managed version counts only for modules already in the graph
        cons = [(mg, ma, mv) for (g, a) in scope_of
                for (mg, ma), mv in read_pom(g, a, pinned[(g, a)])[2].items() if (mg, ma) in scope_of]
        fetch(cons)
        for mg, ma, mv in cons:
            requested[(mg, ma)] = vmax(requested.get((mg, ma)), _served[(mg, ma, mv)])
        changed = False
        for ga, v in requested.items():
            nv = vmax(pinned.get(ga), v)
            if nv != pinned.get(ga):
                pinned[ga] = nv
                changed = True
        if not changed:
            break
    out = []
    for (g, a), s in sorted(scope_of.items()):
        v = pinned[(g, a)]
        packaging, deps, _ = read_pom(g, a, v)
        if variant(g, a, deps) or packaging == "pom":
            continue  # KMP root / pom-only: its variant is in the list already
        out.append((s, g, a, v, "aar" if packaging == "aar" else "jar"))
    return out


def write_pom(pom, rows):
    """Replace the region between the GENERATED markers of pom.xml with the flat list."""
    xml = []
    for s, g, a, v, typ in rows:
        xml.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                   f"<version>{v}</version>" + (f"<type>{typ}</type>" if typ != "jar" else "")
                   + (f"<scope>{s}</scope>" if s != "compile" else "")
                   + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                     "</exclusion></exclusions></dependency>")
    text = open(pom).read()
    a = text.index("<!-- BEGIN GENERATED")
    a = text.index("\n", a) + 1
    b = text.index("    <!-- END GENERATED")
    open(pom, "w").write(text[:a] + "\n".join(xml) + "\n" + text[b:])


def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        scope, gav = line.split()
        g, a, v = gav.split(":")
        roots.append((scope, g, a, v))
    rows = resolve(roots)
    for s, g, a, v, typ in rows:
        print(f"{s} {g}:{a}:{v}:{typ}")
    if len(sys.argv) > 3 and sys.argv[2] == "--pom":
        write_pom(sys.argv[3], rows)


if __name__ == "__main__":
    main()
