// Stand-in for Realm's Java library (io.realm), whose native JNI part cannot load on this JVM;
// written for this app from its own callers, with only the members the app uses.
package io.realm;

import android.content.Context;

import io.realm.annotations.RealmModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One open Realm file per thread, with counted opens. The objects of a file live in a {@link Store}
 * shared by all its instances; the store is read from {@code filesDir/<name>} when the file is
 * opened while no instance of it is open, and written there on every commit as JSON:
 * {"schemaVersion":1,"objects":[{"@class":"com.x.Model","field":value,...,"list":[{...}]},...]}.
 */
public final class Realm {
    private static Context context;
    private static final Map<String, Store> stores = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> instances = ThreadLocal.withInitial(HashMap::new);

    final Store store;
    private final RealmConfiguration config;
    private final String path;
    private final Map<String, Realm> owner;
    private int opens;

    private Realm(Store store, RealmConfiguration config, String path, Map<String, Realm> owner) {
        this.store = store;
        this.config = config;
        this.path = path;
        this.owner = owner;
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        Realm.context = context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        Context c;
        synchronized (Realm.class) { c = context; }
        if (c == null) throw new IllegalStateException("Call Realm.init(Context) before using Realm");
        String path = new File(c.getFilesDir(), configuration.name).getAbsolutePath();
        Map<String, Realm> mine = instances.get();
        Realm realm = mine.get(path);
        if (realm == null) {
            synchronized (stores) {
                Store store = stores.computeIfAbsent(path, p -> new Store(new File(p)));
                if (store.open.isEmpty()) store.load(configuration);
                realm = new Realm(store, configuration, path, mine);
                store.open.add(realm);
            }
            mine.put(path, realm);
        }
        realm.opens++;
        return realm;
    }

    /** Drops one open; the last one closes the instance, its live results and any open transaction. */
    public void close() {
        if (opens == 0 || --opens > 0) return;
        synchronized (stores) {
            store.open.remove(this);
            store.live.removeIf(r -> r.realm == this);
            if (store.writer == this) {          // uncommitted changes are dropped
                store.writer = null;
                store.load(config);
            }
        }
        owner.remove(path);
    }

    /**
     * Only the open count is checked here, unlike Realm, which also throws when an instance is
     * used on a thread other than the one that opened it.
     */
    void checkOpen() {
        if (opens == 0) throw new IllegalStateException("This Realm instance has already been closed");
    }

    public void beginTransaction() {
        checkOpen();
        synchronized (stores) {
            // A transaction open on any thread makes this throw, unlike Realm, which blocks until
            // another thread's transaction ends and throws only for a nested one on the same
            // thread.
            if (store.writer != null) throw new IllegalStateException("A write transaction is already open on this file");
            store.writer = this;
        }
    }

    public void commitTransaction() {
        checkOpen();
        if (store.writer != this) throw new IllegalStateException("No write transaction is open on this instance");
        try {
            store.save(config.schemaVersion);
        } finally {
            store.writer = null;
        }
        // Live results are refreshed at once on the committing thread, unlike Realm, whose change
        // listeners are called later through each thread's looper.
        for (RealmResults<?> results : new ArrayList<>(store.live)) results.refresh();
    }

    /** Stores a copy of the object and its RealmList children; returns the stored (managed) copy. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        if (store.writer != this) throw new IllegalStateException("copyToRealm needs a write transaction");
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        checkSchema(object.getClass());
        E copy = (E) fromJson(toJson(object));
        copy.store = store;
        // No primary-key check is made, so duplicates are stored, unlike Realm, which throws for a
        // duplicate @PrimaryKey value.
        store.objects.add(copy);
        return copy;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        checkSchema(clazz);
        return new RealmQuery<>(this, clazz);
    }

    /** With modules configured, only the classes their @RealmModule lists belong to the schema. */
    private void checkSchema(Class<?> clazz) {
        for (Object module : config.modules) {
            RealmModule m = module.getClass().getAnnotation(RealmModule.class);
            if (m == null) throw new IllegalArgumentException(module.getClass() + " is not a @RealmModule");
            if (Arrays.asList(m.classes()).contains(clazz)) return;
        }
        if (config.modules.length > 0) throw new IllegalArgumentException(clazz.getName() + " is not part of the schema for this Realm");
    }

    /** Persisted fields of a model class: its own and inherited non-static, non-transient fields. */
    static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + c.getName());
    }

    static Object get(Object o, String name) {
        try {
            return field(o.getClass(), name).get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject toJson(RealmObject o) {
        try {
            JSONObject j = new JSONObject().put("@class", o.getClass().getName());
            for (Field f : fields(o.getClass())) {
                Object v = f.get(o);
                if (v instanceof RealmList) {
                    JSONArray a = new JSONArray();
                    for (Object e : (RealmList<?>) v) a.put(toJson((RealmObject) e));
                    v = a;
                } else if (v == null) {
                    v = JSONObject.NULL;
                } else if (!(v instanceof String || v instanceof Long || v instanceof Integer
                        || v instanceof Boolean || v instanceof Double)) {
                    // Only these boxed types and RealmList are accepted; Date, float, short, byte
                    // arrays and links to single objects throw here, unlike Realm, which stores
                    // them.
                    throw new IllegalStateException("Unsupported field type: " + f);
                }
                j.put(f.getName(), v);
            }
            return j;
        } catch (IllegalAccessException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static RealmObject fromJson(JSONObject j) {
        try {
            RealmObject o = (RealmObject) Class.forName(j.getString("@class"), true, Realm.class.getClassLoader())
                    .getDeclaredConstructor().newInstance();
            for (Field f : fields(o.getClass())) {
                if (!j.has(f.getName())) continue;
                Object v = j.get(f.getName());
                Class<?> t = f.getType();
                if (v == JSONObject.NULL) {
                    if (!t.isPrimitive()) f.set(o, null);
                    continue;
                }
                if (RealmList.class.isAssignableFrom(t)) {
                    RealmList<RealmObject> list = new RealmList<>();
                    JSONArray a = (JSONArray) v;
                    for (int i = 0; i < a.length(); i++) list.add(fromJson(a.getJSONObject(i)));
                    v = list;
                } else if (t == long.class || t == Long.class) {
                    v = ((Number) v).longValue();
                } else if (t == int.class || t == Integer.class) {
                    v = ((Number) v).intValue();
                } else if (t == double.class || t == Double.class) {
                    v = ((Number) v).doubleValue();
                }
                f.set(o, v);
            }
            return o;
        } catch (ReflectiveOperationException | JSONException | ClassCastException e) {
            throw new IllegalStateException("Cannot read stored object " + j, e);
        }
    }

    /** The objects of one Realm file, shared by every instance that has it open. */
    static final class Store {
        final File file;
        final List<RealmObject> objects = new ArrayList<>();
        final List<Realm> open = new ArrayList<>();
        final List<RealmResults<?>> live = new ArrayList<>();
        Realm writer;

        Store(File file) { this.file = file; }

        void load(RealmConfiguration config) {
            for (RealmObject o : objects) o.store = null;
            objects.clear();
            if (!file.exists()) return;
            try {
                JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                long version = root.getLong("schemaVersion");
                if (version > config.schemaVersion) {
                    throw new IllegalArgumentException("File " + file + " has schema version " + version
                            + ", newer than the configured " + config.schemaVersion);
                }
                JSONArray a = root.getJSONArray("objects");
                for (int i = 0; i < a.length(); i++) {
                    RealmObject o = fromJson(a.getJSONObject(i));
                    o.store = this;
                    objects.add(o);
                }
                if (version < config.schemaVersion) {
                    if (config.migration == null) throw new IllegalStateException("Migration is required for " + file);
                    // The migration gets an empty DynamicRealm after the objects have already been
                    // read into the current classes, so it can change nothing, unlike Realm, whose
                    // DynamicRealm exposes the old schema and data.
                    config.migration.migrate(new DynamicRealm(), version, config.schemaVersion);
                    save(config.schemaVersion);
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }

        void save(long schemaVersion) {
            try {
                JSONArray a = new JSONArray();
                for (RealmObject o : objects) a.put(toJson(o));
                String text = new JSONObject().put("schemaVersion", schemaVersion).put("objects", a).toString();
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
                File tmp = new File(file.getPath() + ".tmp");
                Files.write(tmp.toPath(), text.getBytes(StandardCharsets.UTF_8));
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
        }
    }
}
