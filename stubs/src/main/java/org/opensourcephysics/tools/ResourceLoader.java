/*
 * Replacement for the outside tools library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds resources on the class path, then in the search paths: folders or URL bases. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The URL of the named resource, or null. */
  public static URL getResource(String name) {
    URL url = ResourceLoader.class.getClassLoader().getResource(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) {
      String path = searchPaths.get(i);
      try {
        File file = new File(path.isEmpty() ? "." : path, name);
        if (file.isFile()) {
          url = file.toURI().toURL();
        } else {
          URL candidate = new URL(new URL(path), name.replace(" ", "%20"));
          candidate.openStream().close();
          url = candidate;
        }
      } catch (IOException exc) {
        url = null;
      }
    }
    return url;
  }
}
