// Stand-in for RxBus (com.eightbitlab.rxbus): an event bus on an RxJava PublishSubject.
package com.eightbitlab.rxbus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

object Bus {
    /**
     * Public in this stub, unlike the library, which keeps its subject private and hands events
     * out only through Bus.observe, filtered by type.
     */
    val bus: PublishSubject<Any> = PublishSubject.create()
    private val subscriptions = HashMap<Any, CompositeDisposable>()

    fun send(event: Any) = bus.onNext(event)

    fun register(subscriber: Any, disposable: Disposable) {
        subscriptions.getOrPut(subscriber) { CompositeDisposable() }.add(disposable)
    }

    fun unregister(subscriber: Any) {
        subscriptions.remove(subscriber)?.dispose()
    }
}

fun Disposable.registerInBus(subscriber: Any) = Bus.register(subscriber, this)
