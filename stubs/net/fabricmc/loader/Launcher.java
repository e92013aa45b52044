package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Stand-in for Fabric Loader, the program that loads the mod into the game. It reads each
 * fabric.mod.json on the classpath, applies its mixin configs' accessor mixins to their targets
 * before those classes load, then creates the entrypoints and calls them.
 */
public final class Launcher {
    private static final ClassLoader LOADER = Launcher.class.getClassLoader();

    private Launcher() {
    }

    public static void launch() throws Exception {
        // The game's bootstrap registers the vanilla entity types and items. Every game class lies
        // in its package.
        Class<?> game = Class.forName("net.minecraft.class_1802");
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(LOADER.getResources("fabric.mod.json"))) {
            JsonObject mod = read(url);
            mods.add(mod);
            // Needs a mixins array in every fabric.mod.json and reads only each config's mixins
            // list, while Fabric Loader treats mixins as optional and configs may also list client
            // and server mixins.
            for (JsonElement configName : mod.getAsJsonArray("mixins")) {
                JsonObject config = read(LOADER.getResource(configName.getAsString()));
                for (JsonElement mixin : config.getAsJsonArray("mixins")) {
                    applyAccessor(game, config.get("package").getAsString() + "." + mixin.getAsString());
                }
            }
        }
        for (JsonObject mod : mods) {
            // Runs only main entrypoints; Fabric Loader also runs client or server ones by
            // environment.
            for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
    }

    /**
     * Adds the mixin interface to its target and writes each @Accessor method as a get or put of
     * the field it names, then defines the changed target in the game's package.
     */
    @SuppressWarnings("unchecked")
    private static void applyAccessor(Class<?> game, String mixinName) throws Exception {
        ClassNode mixin = readClass(mixinName);
        Type targetType = ((List<Type>) value(mixin.invisibleAnnotations, Mixin.class)).get(0);
        ClassNode target = readClass(targetType.getClassName());
        target.interfaces.add(mixin.name);
        for (MethodNode method : mixin.methods) {
            // Only methods with an explicit @Accessor name are written; Mixin also infers names
            // from method names and applies other mixin members.
            String field = (String) value(method.visibleAnnotations, Accessor.class);
            if (field == null) {
                continue;
            }
            Type[] arguments = Type.getArgumentTypes(method.desc);
            MethodNode accessor = new MethodNode(Opcodes.ACC_PUBLIC, method.name, method.desc, null, null);
            accessor.visitVarInsn(Opcodes.ALOAD, 0);
            if (arguments.length == 0) {
                Type type = Type.getReturnType(method.desc);
                accessor.visitFieldInsn(Opcodes.GETFIELD, target.name, field, type.getDescriptor());
                accessor.visitInsn(type.getOpcode(Opcodes.IRETURN));
            } else {
                accessor.visitVarInsn(arguments[0].getOpcode(Opcodes.ILOAD), 1);
                accessor.visitFieldInsn(Opcodes.PUTFIELD, target.name, field, arguments[0].getDescriptor());
                accessor.visitInsn(Opcodes.RETURN);
            }
            target.methods.add(accessor);
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        target.accept(writer);
        // Defining the class fails if the target is already loaded; Fabric instead transforms
        // classes as its loader loads them.
        MethodHandles.privateLookupIn(game, MethodHandles.lookup()).defineClass(writer.toByteArray());
    }

    private static Object value(List<AnnotationNode> annotations, Class<?> type) {
        for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations) {
            if (annotation.desc.equals(Type.getDescriptor(type))) {
                return annotation.values.get(annotation.values.indexOf("value") + 1);
            }
        }
        return null;
    }

    private static ClassNode readClass(String name) throws IOException {
        try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, 0);
            return node;
        }
    }

    private static JsonObject read(URL url) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
