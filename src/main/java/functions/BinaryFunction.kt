package functions

typealias BinaryFunction<A, B, R> = (A, B) -> R
