/*
 * Runs a browser-based OAuth sign-in screen around a flow helper that a subclass passes to the
 * constructor. A lazily created view model, built by a factory that receives that helper and kept
 * in this activity's ViewModelStore, exposes two events. One opens the helper's authorization URI
 * with an ACTION_VIEW intent, and the other runs a back press. When the browser returns through a
 * VIEW intent, onNewIntent stores it and onResume passes its URI to the view model's
 * handleRedirect. The layout binding is given the same view model.
 */
package com.garmin.android.apps.gecko.oauth;

import app.oauth.OAuthFlow;
import app.ui.binding.LoginBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public abstract class OAuthRedirectActivity extends AppCompatActivity {
   private LoginBinding binding;
   private final OAuthFlow helper;
   /**
    * The constructor fills this with a ViewModelLazy. The view model is created on the first
    * getValue call, which onCreate makes, and is fetched from the store after that.
    */
   private final Lazy viewModel;


   public OAuthRedirectActivity(OAuthFlow mHelper) {
      super();
      Intrinsics.checkNotNullParameter(mHelper, "mHelper");
      this.helper = mHelper;
      final class ViewModelFactoryProducer extends Lambda implements Function0 {
         ViewModelFactoryProducer() {
            super(0);
         }

         @Override
         public final ViewModelProvider.Factory invoke() {
            // The helper field is assigned before this producer can run, because ViewModelLazy
            // only invokes its producers when the value is first requested.
            return new LoyaltyLoginViewModel.ViewModelFactory(OAuthRedirectActivity.getHelper(OAuthRedirectActivity.this));
         }
      }
      final class ViewModelStoreProducer extends Lambda implements Function0 {
         ViewModelStoreProducer() {
            super(0);
         }

         @Override
         public final ViewModelStore invoke() {
            // Using the activity's own store keeps the view model across configuration changes and
            // clears it when the activity finishes for good.
            ViewModelStore store = OAuthRedirectActivity.this.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
            return store;
         }
      }
      final class CreationExtrasProducer extends Lambda implements Function0 {
         private final Function0 $extrasProducer;

         CreationExtrasProducer(Function0 extrasProducer) {
            super(0);
            this.$extrasProducer = extrasProducer;
         }

         @Override
         public final CreationExtras invoke() {
            CreationExtras extras;
            Function0 producer = this.$extrasProducer;
            if(producer != null) {
               extras = (CreationExtras)producer.invoke();
               if(extras != null) {
                  return extras;
               }
            }

            extras = OAuthRedirectActivity.this.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
            return extras;
         }
      }
      final ViewModelFactoryProducer viewModelFactoryProvider = new ViewModelFactoryProducer();
      final ViewModelStoreProducer storeProducer = new ViewModelStoreProducer();
      // Passing null makes CreationExtrasProducer always fall back to the activity's default
      // creation extras.
      final CreationExtrasProducer extrasProducer = new CreationExtrasProducer(null);
      viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoyaltyLoginViewModel.class),storeProducer,viewModelFactoryProvider,extrasProducer);
   }

   /**
    * This static accessor is how the factory producer reaches the private helper field.
    */
   public static final OAuthFlow getHelper(OAuthRedirectActivity activity) {
      return activity.helper;
   }

   private final LoyaltyLoginViewModel getViewModel() {
      return (LoyaltyLoginViewModel)this.viewModel.getValue();
   }

   private static final void onOpenBrowserEvent(OAuthRedirectActivity activity, Unit event) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(event, "it");
      activity.launchViewIntent();
   }

   private static final void onFinishEvent(OAuthRedirectActivity activity, Unit event) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(event, "it");
      activity.getOnBackPressedDispatcher().onBackPressed();
   }

   /**
    * Hands the authorization URI to whichever app handles ACTION_VIEW for it. If no app can,
    * startActivity throws ActivityNotFoundException.
    */
   private final void launchViewIntent() {
      Uri uri = this.helper.buildAuthorizationUri();
      Intent intent = (new Intent("android.intent.action.VIEW")).setData(uri);
      Intrinsics.checkNotNullExpressionValue(intent, "setData(...)");
      this.startActivity(intent);
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The start-authentication event opens the browser. The go-back event runs the normal
      // back-press path, which finishes this activity unless another back callback is registered.
      this.getViewModel().getStartAuthenticationEvent().observe(this, event -> onOpenBrowserEvent(this, (Unit) event));
      this.getViewModel().getGoBackEvent().observe(this, event -> onFinishEvent(this, (Unit) event));
      LoginBinding loginBinding = LoginBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(loginBinding, "inflate(...)");
      loginBinding.setModel(this.getViewModel());
      // LiveData values referenced in the layout are only observed by the binding when a lifecycle
      // owner is set.
      loginBinding.setLifecycleOwner(this);
      this.setContentView(loginBinding.getRoot());
      this.binding = loginBinding;
   }

   protected void onNewIntent(Intent aIntent) {
      Intrinsics.checkNotNullParameter(aIntent, "aIntent");
      super.onNewIntent(aIntent);
      // setIntent replaces the launch intent, so onResume, which runs after onNewIntent, reads the
      // redirect instead of the original intent.
      this.setIntent(aIntent);
   }

   protected void onResume() {
      super.onResume();
      Intent intent = this.getIntent();
      // Only VIEW intents carrying a URI count as redirects. A launch with any other action, or a
      // VIEW intent with no data, leaves the view model untouched.
      if(Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
         Uri data = intent.getData();
         if(data != null) {
            this.getViewModel().handleRedirect(data);
         }
      }

   }
}
