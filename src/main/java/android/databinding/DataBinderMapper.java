package android.databinding;

import android.view.View;

import com.application.zomato.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes the binding class of a binding layout (the mapper that the data binding compiler writes into an
 * app). No list of bindings is kept here: a layout's binding class is found, in this order,
 * <ol>
 * <li>by the class that the layout's root names in a keyed tag, like data binding's
 * {@code <data class="...">}: {@code <tag android:id="@id/binding_class" android:value="fully.qualified.NameBinding"/>}
 * as a child element of the root view (for a binding class that neither checks its root tag nor is named
 * after its layout);</li>
 * <li>by the class in {@link #PACKAGES} whose bind() checks the root tag {@code "layout/<name>_0"}
 * (read from the class files);</li>
 * <li>by the name data binding gives it: the layout name in camel case plus "Binding"
 * (item_home_footer: ItemHomeFooterBinding), in one of {@link #PACKAGES}.</li>
 * </ol>
 * The layout's root carries the tag {@code layout/<name>_0} (for a merge layout, each root
 * {@code layout/<name>_N}), each bound view {@code binding_N} or the id that the binding's viewsWithIds
 * names. A layout with no binding class gives null, as in data binding.
 */
public class DataBinderMapper {
    /** The packages of the generated binding classes. */
    static final String[] PACKAGES = {
            "com.application.zomato.databinding",
            "com.application.zomato.zomaland.databinding",
            "com.library.zomato.ordering.databinding",
            "com.zomato.android.book.databinding",
            "com.zomato.library.mediakit.binding",
            "com.zomato.library.payments.bindings",
            "com.zomato.restaurantkit.databinding",
            "com.zomato.ui.android.binding",
            "com.zomato.ui.android.databinding",
    };
    private static final Pattern ROOT_TAG = Pattern.compile("layout(?:-[a-z0-9-]+)?/([a-z0-9_]+)_0(?![a-z0-9_])");

    private Map<String, String> classesByCheckedTag;
    private final Map<String, Class<?>> classesByLayout = new HashMap<>();

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Class<?> bindingClass = bindingClass(view, layoutId);
        if (bindingClass == null) {
            return null;
        }
        try {
            return construct(bindingClass.getConstructor(DataBindingComponent.class, View.class), bindingComponent, view);
        } catch (NoSuchMethodException e) {
            return getDataBinder(bindingComponent, new View[] {view}, layoutId);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        Class<?> bindingClass = bindingClass(views[0], layoutId);
        if (bindingClass == null) {
            return null;
        }
        try {
            return construct(bindingClass.getConstructor(DataBindingComponent.class, View[].class),
                    bindingComponent, views);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(bindingClass.getName() + " has no (DataBindingComponent, View[]) constructor");
        }
    }

    private static ViewDataBinding construct(Constructor<?> constructor, Object... args) {
        try {
            return (ViewDataBinding) constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized Class<?> bindingClass(View root, int layoutId) {
        Object named = root.getTag(R.id.binding_class);
        if (named instanceof String) {
            return load((String) named);
        }
        String layout = layoutName(root, layoutId);
        if (layout == null) {
            return null;
        }
        if (classesByLayout.containsKey(layout)) {
            return classesByLayout.get(layout);
        }
        Class<?> found = null;
        String checking = checkedTags().get(layout);
        if (checking != null) {
            found = load(checking);
        } else {
            StringBuilder name = new StringBuilder();
            for (String word : layout.split("_")) {
                if (!word.isEmpty()) {
                    name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
                }
            }
            for (int i = 0; i < PACKAGES.length && found == null; i++) {
                found = load(PACKAGES[i] + "." + name + "Binding");
            }
        }
        classesByLayout.put(layout, found);
        return found;
    }

    private static String layoutName(View root, int layoutId) {
        if (layoutId != 0) {
            return root.getResources().getResourceEntryName(layoutId);
        }
        Object tag = root.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            int slash = text.indexOf('/');
            int underscore = text.lastIndexOf('_');
            if (text.startsWith("layout") && slash > 0 && underscore > slash) {
                return text.substring(slash + 1, underscore);
            }
        }
        return null;
    }

    private static Class<?> load(String className) {
        try {
            Class<?> loaded = Class.forName(className, true, DataBinderMapper.class.getClassLoader());
            return ViewDataBinding.class.isAssignableFrom(loaded) ? loaded : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Layout name to the binding class whose class file holds the root tag "layout/<name>_0". */
    private Map<String, String> checkedTags() {
        if (classesByCheckedTag != null) {
            return classesByCheckedTag;
        }
        classesByCheckedTag = new HashMap<>();
        ClassLoader loader = DataBinderMapper.class.getClassLoader();
        for (String pkg : PACKAGES) {
            String path = pkg.replace('.', '/');
            try {
                Enumeration<URL> urls = loader.getResources(path);
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    if ("file".equals(url.getProtocol())) {
                        File[] files = new File(url.toURI()).listFiles();
                        for (File file : files == null ? new File[0] : files) {
                            String name = file.getName();
                            if (name.endsWith(".class") && name.indexOf('$') < 0) {
                                scan(pkg + "." + name.substring(0, name.length() - 6), loader.getResourceAsStream(path + "/" + name));
                            }
                        }
                    } else if ("jar".equals(url.getProtocol())) {
                        JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                        for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                            String name = entries.nextElement().getName();
                            if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('$') < 0
                                    && name.indexOf('/', path.length() + 1) < 0) {
                                scan(name.substring(0, name.length() - 6).replace('/', '.'), jar.getInputStream(jar.getJarEntry(name)));
                            }
                        }
                    }
                }
            } catch (IOException | java.net.URISyntaxException e) {
                throw new IllegalStateException("cannot read the binding classes of " + pkg, e);
            }
        }
        return classesByCheckedTag;
    }

    private void scan(String className, InputStream in) throws IOException {
        if (in == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        Matcher matcher = ROOT_TAG.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
        while (matcher.find()) {
            if (!classesByCheckedTag.containsKey(matcher.group(1))) {
                classesByCheckedTag.put(matcher.group(1), className);
            }
        }
    }
}
