package app.list

/**
 * A generic immutable ordered collection of elements. Has similar semantics to [PersistentList].
 *
 * This interface additionally exposes a [PersistentVectorBuilder] builder for batch changes to the collection.
 */
interface PersistentVector<out E> : PersistentList<E> {

    /**
     * An abstract builder of persistent vector collection.
     */
    interface PersistentVectorBuilder<E> : MutableList<E> {
        /**
         * toPersistentList calls this instead of copying when it is given a builder.
         */
        fun build(): PersistentVector<E>
    }
}
