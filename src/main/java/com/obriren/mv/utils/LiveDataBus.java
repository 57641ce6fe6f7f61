/*
 * Process-wide event bus of named LiveData channels. getChannel returns or creates one
 * StickyLiveData per key, and each channel counts its sends in version. Each observer is wrapped
 * so it ignores values sent before it subscribed, unless it asked for sticky delivery. When an
 * observer's owner is destroyed, its wrapper is removed. Once no observers remain, the channel
 * leaves the map, so a later getChannel for that key starts fresh at version 0.
 */
package com.obriren.mv.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.ConcurrentHashMap;

public class LiveDataBus {
    public ConcurrentHashMap<String, StickyLiveData> liveDataMap = new ConcurrentHashMap<>();

    public static LiveDataBus getInstance() {
      // Holder is initialised, and the instance created, only when getInstance first touches it.
      return Holder.INSTANCE;
    }

    public static class Holder {
      public static LiveDataBus INSTANCE = new LiveDataBus();
    }

    public StickyLiveData getChannel(String target) {
      // putIfAbsent settles a race between two threads creating the same key: the loser drops its
      // instance and uses the stored one.
      StickyLiveData liveData = liveDataMap.get(target);
      if (liveData == null) {
        liveData = new StickyLiveData(target);
        StickyLiveData existing = liveDataMap.putIfAbsent(target, liveData);
        if (existing != null) {
          liveData = existing;
        }
      }
      return liveData;
    }

    public class StickyLiveData<T> extends LiveData<T> {

      // 粘性模式下补发给observer的值
      public T value;
      // 发送数据次数
      public int version = 0;
      // channel的key，页面销毁时据此从liveDataMap中移除
      public String key;

      public StickyLiveData(String key) {
        this.key = key;
      }

      // 重写页面通知方法，在通知页面之前更新版本号
      @Override
      public void postValue(T value) {
        // The count rises on the posting thread, before LiveData hands the value to the main
        // thread.
        version++;
        super.postValue(value);
      }

      @Override
      public void setValue(T value) {
        version++;
        // Stored before notifying, so sticky wrappers can read it during delivery.
        this.value = value;
        super.setValue(value);
      }

      @Override
      public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Plain observe is always non-sticky.
        observeInternal(owner, observer, false);
      }

      public void observeInternal(LifecycleOwner owner, Observer<? super T> observer, boolean isSticky) {
        // The wrapper snapshots the current version, so the value LiveData replays to a new
        // observer counts as already seen.
        ObserverWrapper wrapper = new ObserverWrapper(this, observer, isSticky);
        super.observe(owner, wrapper);
        // 页面销毁时移除其observer，已无observer时清除此channel
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
          
          @Override
          public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // Only ON_DESTROY removes the wrapper; stopping the owner does not.
            if (event == Lifecycle.Event.ON_DESTROY) {
              removeObserver(wrapper);
              if (!hasObservers()) {
                // The map entry goes away, but anyone still holding this object keeps a channel
                // that getChannel no longer returns.
                liveDataMap.remove(key);
              }
            }
          }
        });
      }

      public class ObserverWrapper<T> implements Observer<T> {
        public Observer<T> observer;

        public StickyLiveData<T> liveData;

        public boolean isSticky;

        // 上一次收到的数据版本
        public int lastVersion = 0;

        public ObserverWrapper(StickyLiveData liveData, Observer<T> observer, boolean isSticky) {
          this.liveData = liveData;
          this.observer = observer;
          this.isSticky = isSticky;
          // For example, subscribing after three sends gives lastVersion 3. The replay LiveData
          // makes on activation then finds version 3 and is skipped, or in sticky mode the stored
          // value is passed on.
          lastVersion = liveData.version;
        }

        @Override
        public void onChanged(T t) {
          // 没有新版本时，仅在粘性模式下补发当前值
          if (lastVersion >= liveData.version) {
            if (isSticky && liveData.value != null) {
              observer.onChanged((T) liveData.value);
            }
            return;
          }
          // 有新数据，同步版本并通知页面更新数据
          // 在发送数据 postValue()，setValue() 时自增版本
          lastVersion = liveData.version;
          // The next send makes version 4, which is above lastVersion 3, so it reaches the
          // observer and lastVersion becomes 4.
          observer.onChanged(t);
        }
      }
    }
}
