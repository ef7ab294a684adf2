/*
 * Turns a mixin class into a working object for a target: a ByteBuddy subclass forwards each
 * @Invoker method by reflection to the target method named in the annotation, then each @Shadow
 * field is filled from the target's field of the same name.
 */
package com.weltevio.betterautosave;

import java.lang.reflect.Field;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;

import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;

// Does the mod loader's part: joins a mixin to its target as Mixin does @Invoker and @Shadow.
final class MixinLoader {

    static <T> T mix(Class<T> mixin, Object target) throws Exception {
        T mixed = new ByteBuddy().subclass(mixin)
                .method(ElementMatchers.isAnnotatedWith(Invoker.class))
                .intercept(InvocationHandlerAdapter.of((proxy, invoker, args) -> {
                    // Looks only on the target's own class with the exact parameter types, so an
                    // inherited method is not found and fails at call time rather than during mix.
                    var method = target.getClass().getDeclaredMethod(
                            invoker.getAnnotation(Invoker.class).value(), invoker.getParameterTypes());
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }))
                .make().load(mixin.getClassLoader()).getLoaded().getDeclaredConstructor().newInstance();
        for (Field shadow : mixin.getDeclaredFields()) {
            if (shadow.isAnnotationPresent(Shadow.class)) {
                Field field = target.getClass().getDeclaredField(shadow.getName());
                field.setAccessible(true);
                shadow.setAccessible(true);
                // A one-time copy of the reference: a later reassignment in the target is missed,
                // though changes inside a shared object such as a map are seen.
                shadow.set(mixed, field.get(target));
            }
        }
        return mixed;
    }
}
