/*
 * Wraps a canonicalized Type together with its raw class and a hash computed once at construction.
 * A token comes either from an explicit Type or from an anonymous subclass such as new
 * TypeToken<List<String>>() {}, whose generic superclass records the type argument. Equality
 * compares types through $Gson$Types.equals, and hashCode returns the cached hash of the
 * canonical type.
 */
package type.token;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    public TypeToken(Type parentType) {
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(parentType));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public static <T> TypeToken<T> of(Class<T> cls) {
        return new TypeToken<>(cls);
    }

    public static TypeToken<?> fromType(Type paramType) {
        return new TypeToken<>(paramType);
    }

    public final boolean equals(Object object) {
        return object instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken) object).type);
    }

    public final int hashCode() {
        return this.hash;
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }

    public TypeToken() {
        this.type = captureSuperclassType(getClass());
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    // Reads the type argument given to the anonymous subclass.
    public static Type captureSuperclassType(Class<?> cls) {
        Type superType = cls.getGenericSuperclass();
        // A subclass written without a type argument, or a plain new TypeToken(), has an ordinary
        // Class as its superclass, so there is no argument to read.
        if (superType instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        return $Gson$Types.canonicalize(((ParameterizedType) superType).getActualTypeArguments()[0]);
    }
}
