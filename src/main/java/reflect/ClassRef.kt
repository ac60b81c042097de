package reflect

import kotlin.reflect.KClassifier

/**
 * A reference to a class, such as `Int::class`. It names KClass's supertype KClassifier, not
 * KClass itself: on a KClass receiver `java` would resolve to the `KClass.java` extension, so the
 * `java.lang.*` names in HttpFetcher.toJavaClass could not be reached. [T] names the class referred to.
 */
@Suppress("unused")
typealias ClassRef<T> = KClassifier
