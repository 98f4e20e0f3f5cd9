/*
 * Keeps potion IDs stable across restarts by storing one ID per owner-prefixed potion name in a
 * shared properties file and checking those IDs against the static Potion array field_76425_a.
 * Callers run reserve to record overrides, then allocate to fill each -1 entry and publish the
 * active map, then id and track while creating potions. Later, verify and worldLoad confirm that
 * nothing moved and that the world's snapshot agrees with the installation. Every file access
 * holds a lock keyed by the file's canonical path. handshake and matches compare the active map
 * with a remote side.
 */
package vectorwing.farmersdelight.legacy;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.potion.Potion;
import net.minecraftforge.event.world.WorldEvent;

import org.apache.logging.log4j.LogManager;

import vectorwing.farmersdelight.legacy.mixin.PotionArrayAccessor;

public final class PotionIdRegistry {
   private static final File FILE = new File(Launch.minecraftHome, "config/legacy-potion-ids.properties");
   private static final String SCHEMA = "1";
   private final String owner;
   /**
    * Owner-prefixed names enabled in any reserve call; only these end up in the active map built
    * by allocate.
    */
   private final Set<String> requested = new HashSet();
   /**
    * Potions confirmed by track, keyed by owner-prefixed name; verify expects one entry per active
    * allocation.
    */
   private final Map<String, Potion> registered = new TreeMap();
   /**
    * Empty until allocate succeeds, so id throws before then; replaced as a whole by an
    * unmodifiable map and volatile so other threads see the finished map.
    */
   private volatile Map<String, Integer> active = Collections.emptyMap();

   public PotionIdRegistry(String owner) {
      this.owner = owner;
   }

   public void reserve(Map<String, Integer> overrides) {
      // Treats every override key as enabled.
      this.reserve(overrides, overrides.keySet());
   }

   /**
    * An override of -1 asks for automatic allocation, 0 or more pins that ID, and anything lower
    * throws.
    */
   public void reserve(Map<String, Integer> overrides, Set<String> enabled) {
      // Grow the vanilla potion array to at least 128 slots
      if (Potion.field_76425_a.length < 128) {
         // The array only ever grows here, so allocate's cap of 127 can be reached.
         PotionArrayAccessor.farmersdelight$setPotionTypes(Arrays.copyOf(Potion.field_76425_a, 128));
      }

      synchronized(lock(FILE)) {
         Properties data = read(FILE);
         Iterator entries = overrides.entrySet().iterator();

         while(entries.hasNext()) {
            Entry<String, Integer> entry = (Entry)entries.next();
            String key = this.owner + ":" + entry.getKey();
            int override = entry.getValue();
            if (override < -1) {
               throw this.failure("Invalid override for " + key);
            }

            String stored = data.getProperty(key);
            // A stored concrete ID wins over -1: stored 5 with override -1 keeps 5, while override
            // 20 replaces it with 20.
            if (stored != null && !stored.equals("-1")) {
               if (override >= 0) {
                  data.setProperty(key, Integer.toString(override));
               }
            } else if (override < 0 && !enabled.contains(entry.getKey())) {
               data.remove(key);
            } else {
               data.setProperty(key, Integer.toString(override));
            }

            if (enabled.contains(entry.getKey())) {
               this.requested.add(key);
            }
         }

         // Checking before writing means duplicate explicit IDs throw and the file is left
         // unchanged.
         validate(data);
         write(FILE, data);
      }
   }

   public void allocate() {
      synchronized(lock(FILE)) {
         Properties data = read(FILE);
         validate(data);
         // Every concrete ID in the file is reserved, including other owners' and disabled
         // entries, so automatic slots never collide with them.
         Set<Integer> reserved = new HashSet();
         Iterator keys = data.stringPropertyNames().iterator();

         String key;
         while(keys.hasNext()) {
            key = (String)keys.next();
            if (!key.equals("schema") && Integer.parseInt(data.getProperty(key)) >= 0) {
               reserved.add(Integer.parseInt(data.getProperty(key)));
            }
         }

         // Automatic slots stop at 127 even when the array is larger; a 128-slot array gives a
         // limit of 127.
         int limit = Math.min(127, Potion.field_76425_a.length - 1);
         // Sorted key order makes assignment repeatable: with slots 1 to 23 taken and keys m:x and
         // m:y both -1, m:x gets 24 and m:y gets 25.
         keys = (new TreeSet(data.stringPropertyNames())).iterator();

         while(keys.hasNext()) {
            key = (String)keys.next();
            if (!key.equals("schema") && Integer.parseInt(data.getProperty(key)) < 0) {
               // Find the lowest slot that is neither reserved nor already taken at runtime
               int id;
               // Slot 0 is never handed out.
               for(id = 1; id <= limit && (reserved.contains(id) || Potion.field_76425_a[id] != null); ++id) {
               }

               if (id > limit) {
                  throw this.failure("No free native potion slot for " + key + ". The runtime registry has " + Potion.field_76425_a.length + " slots. An appropriate ID extension or explicit pack allocation is required.");
               }

               data.setProperty(key, Integer.toString(id));
               // Reserving the new ID keeps the next -1 key from receiving the same slot.
               reserved.add(id);
            }
         }

         // A TreeMap keeps the active map in key order, which the handshake string depends on.
         TreeMap<String, Integer> result = new TreeMap();
         keys = this.requested.iterator();

         while(keys.hasNext()) {
            key = (String)keys.next();
            int id = Integer.parseInt(data.getProperty(key));
            if (id < 0 || id >= Potion.field_76425_a.length) {
               throw this.failure(key + " ID " + id + " is outside the live potion registry.");
            }

            // The slot must still be empty, so allocate has to run before these potions are
            // created.
            if (Potion.field_76425_a[id] != null) {
               throw this.failure(key + " ID " + id + " is occupied by " + Potion.field_76425_a[id].func_76393_a() + ". Its persisted ID will not be silently reassigned.");
            }

            result.put(key, id);
         }

         // Automatic assignments for all keys, including other owners' -1 entries, are persisted
         // before the active map is published.
         write(FILE, data);
         this.active = Collections.unmodifiableMap(result);
         LogManager.getLogger(this.owner).info("Persistent potion allocations: {}", new Object[]{this.active});
      }
   }

   public int id(String name) {
      Integer id = this.active.get(this.owner + ":" + name);
      if (id == null) {
         throw this.failure("Potion was not allocated: " + name);
      } else {
         return id;
      }
   }

   public void track(String name, Potion potion) {
      // A potion is accepted only if its field_76415_H equals the allocated ID and the array holds
      // this exact instance at that index.
      if (potion.field_76415_H == this.id(name) && Potion.field_76425_a[potion.field_76415_H] == potion) {
         this.registered.put(this.owner + ":" + name, potion);
      } else {
         throw this.failure("Incorrect registration for " + name);
      }
   }

   public void verify() {
      // A count mismatch means some allocated potion was never tracked.
      if (this.registered.size() != this.active.size()) {
         throw this.failure("Incomplete potion registration.");
      } else {
         Iterator entries = this.registered.entrySet().iterator();

         Entry entry;
         Potion potion;
         // Loops until a registered potion is out of range of the array or its slot holds a
         // different instance.
         do {
            if (!entries.hasNext()) {
               return;
            }

            entry = (Entry)entries.next();
            potion = (Potion)entry.getValue();
         } while(potion.field_76415_H < Potion.field_76425_a.length && Potion.field_76425_a[potion.field_76415_H] == potion);

         throw this.failure(entry.getKey() + " ID " + potion.field_76415_H + " was overwritten by another mod.");
      }
   }

   public String handshake() {
      // Version 1 followed by ;key=id for each active entry in key order, e.g. active {m:a=30,
      // m:b=31} gives 1;m:a=30;m:b=31.
      StringBuilder value = new StringBuilder("1");
      Iterator entries = this.active.entrySet().iterator();

      while(entries.hasNext()) {
         Entry<String, Integer> entry = (Entry)entries.next();
         value.append(';').append(entry.getKey()).append('=').append(entry.getValue());
      }

      return value.toString();
   }

   public String handshakeKey() {
      return this.owner + ":potion_ids";
   }

   public boolean matches(Map<String, String> remote) {
      String other = remote.get(this.handshakeKey());
      // A missing remote entry is null, which never equals the local string, so it counts as a
      // mismatch.
      boolean matches = this.handshake().equals(other);
      if (!matches) {
         LogManager.getLogger(this.owner).error("Potion allocation mismatch: local {}, remote {}. Install matching mods and config/legacy-potion-ids.properties on both sides.", new Object[]{this.handshake(), other});
      }

      return matches;
   }

   public static void prepareWorld(File directory) {
      synchronized(lock(FILE)) {
         // Migration receives the installation's allocations, read under the same lock.
         PotionSaveMigration.migrate(directory, read(FILE));
      }
   }

   @SubscribeEvent
   public void worldLoad(WorldEvent.Load event) {
      // Runs only when field_72995_K is false and field_73011_w's field_76574_g is 0; other worlds
      // are skipped.
      if (!event.world.field_72995_K && event.world.field_73011_w.field_76574_g == 0) {
         // Checking potions first means a displaced potion fails before the snapshot is touched.
         this.verify();
         File base = event.world.func_72860_G().func_75758_b("legacy-potion-ids");
         if (base == null) {
            throw this.failure("Cannot locate the world's potion allocation snapshot.");
         } else {
            // The snapshot sits in the parent directory of the file returned for
            // legacy-potion-ids; a missing snapshot reads as only the schema marker.
            File snapshot = new File(base.getParentFile(), "legacy-potion-ids.properties");
            synchronized(lock(FILE)) {
               Properties current = read(FILE);
               Properties saved = read(snapshot);
               Iterator keys = saved.stringPropertyNames().iterator();

               while(keys.hasNext()) {
                  String key = (String)keys.next();
                  // Any snapshot entry that differs, including one absent from the installation,
                  // aborts the load.
                  if (!key.equals("schema") && !saved.getProperty(key).equals(current.getProperty(key))) {
                     throw this.failure("World allocation for " + key + " is " + saved.getProperty(key) + " but the installation has " + current.getProperty(key) + ". Restore the world's matching allocation file before loading it.");
                  }
               }

               keys = current.stringPropertyNames().iterator();

               // Concrete installation IDs are merged in, so the snapshot only gains entries; -1
               // entries are not copied.
               while(keys.hasNext()) {
                  String key = (String)keys.next();
                  if (!key.equals("schema") && Integer.parseInt(current.getProperty(key)) >= 0) {
                     saved.setProperty(key, current.getProperty(key));
                  }
               }

               write(snapshot, saved);
            }
         }
      }
   }

   private static Object lock(File file) {
      try {
         // Interning the canonical path gives one shared monitor per file across all instances in
         // the JVM, however the path was spelled.
         return file.getCanonicalPath().intern();
      } catch (IOException exception) {
         throw new IllegalStateException("Cannot resolve potion allocation file", exception);
      }
   }

   static Properties read(File file) {
      Properties data = new Properties();
      if (file.exists()) {
         try {
            FileInputStream input = new FileInputStream(file);

            try {
               data.load(input);
            } finally {
               input.close();
            }
         } catch (IOException exception) {
            throw new IllegalStateException("Cannot read " + file, exception);
         }

         if (!SCHEMA.equals(data.getProperty("schema"))) {
            throw new IllegalStateException("Unsupported potion allocation schema in " + file);
         }
      } else {
         // A missing file starts with only the schema marker, so the first write creates it.
         data.setProperty("schema", SCHEMA);
      }

      validate(data);
      return data;
   }

   private static void validate(Properties data) {
      Set<Integer> occupied = new HashSet();
      Iterator keys = data.stringPropertyNames().iterator();

      while(true) {
         int id;
         String key;
         do {
            if (!keys.hasNext()) {
               return;
            }

            key = (String)keys.next();
         } while(key.equals("schema"));

         // Keys must look like owner:name built from lowercase letters, digits and the listed
         // punctuation.
         if (!key.matches("[a-z0-9_.-]+:[a-z0-9_./-]+")) {
            throw new IllegalStateException("Invalid potion allocation name: " + key);
         }

         try {
            id = Integer.parseInt(data.getProperty(key));
         } catch (NumberFormatException exception) {
            throw new IllegalStateException("Invalid potion allocation for " + key, exception);
         }

         // IDs range from -1 to 32767, and a concrete ID may appear under only one key while -1
         // may repeat.
         if (id < -1 || id > 32767 || id >= 0 && !occupied.add(id)) {
            throw new IllegalStateException("Invalid or duplicate potion allocation: " + key + "=" + id + ". Preserve saved IDs and correct conflicting legacy overrides explicitly.");
         }
      }
   }

   static void write(File file, Properties data) {
      Path temporary = null;

      try {
         Files.createDirectories(file.toPath().getParent());
         // Write to a temporary file first, then move it into place atomically
         temporary = Files.createTempFile(file.toPath().getParent(), "potion-ids-", ".tmp");
         FileOutputStream output = new FileOutputStream(temporary.toFile());

         try {
            data.store(output, "Persistent native potion identities. Keep with the modpack and saved worlds.");
            // Syncing before the move ensures the replacing file's contents are on disk.
            output.getFD().sync();
         } finally {
            output.close();
         }

         Files.move(temporary, file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
      } catch (IOException exception) {
         throw new IllegalStateException("Cannot persist potion allocations to " + file, exception);
      } finally {
         // After a successful move the temporary path is gone, so this delete only matters when
         // writing or moving failed.
         if (temporary != null) {
            try {
               Files.deleteIfExists(temporary);
            } catch (IOException exception) {
               LogManager.getLogger("PotionIds").warn("Cannot remove allocation temporary file {}", new Object[]{temporary});
            }
         }

      }

   }

   private IllegalStateException failure(String message) {
      // Prefixing the owner shows which registry raised the error.
      return new IllegalStateException(this.owner + ": " + message);
   }
}
