// Stands for RxActivityResult: starts an intent for result from an activity, through a headless
// fragment added to it, and emits the one result.
package rx_activity_result2;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import a.a.c_2;
import a.a.d_2;

public final class f<T extends Activity> {
    private final T activity;

    private f(T activity) {
        this.activity = activity;
    }

    // The fragment of the asking activity carries the result back, so there is nothing to keep.
    public static void a(Application application) {
    }

    public static <T extends Activity> f<T> a(T activity) {
        return new f<>(activity);
    }

    public c_2<e<T>> a(Intent intent) {
        return c_2.a((a.a.e_2<e<T>>) emitter -> {
            Request<T> request = new Request<>();
            request.intent = intent;
            request.emitter = emitter;
            activity.getFragmentManager().beginTransaction().add(request, null).commit();
        });
    }

    public static final class Request<T> extends Fragment {
        Intent intent;

        d_2<e<T>> emitter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            startActivityForResult(intent, 0);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commit();
            emitter.a(new e<>(resultCode, data));
            emitter.c_();
        }
    }
}
