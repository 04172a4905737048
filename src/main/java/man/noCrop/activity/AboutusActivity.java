/*
 * Shows an about screen: a toolbar whose up arrow closes the screen, and a text line built from
 * the app name and the installed version name. The version is read from the package manager in
 * init, which runs after the layout is set.
 */
package man.noCrop.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import man.Advertize.LoadAds;
import man.nsoft.hair.R;

public class AboutusActivity extends AppCompatActivity
{
    Toolbar toolbar;
    TextView tvappname;
    LoadAds loadAds;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);

        loadAds = new LoadAds(getApplicationContext());
        init();
    }
    public void init()
    {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Aboutus");
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Returns RESULT_OK before closing, so a screen that started this one for a result
                // sees a normal return.
                setResult(RESULT_OK);
                finish();
            }
        });

        tvappname=findViewById(R.id.tvappname);

        PackageInfo pInfo = null;
        try
        {
            // Flag 0 asks for basic package info only. On NameNotFoundException the trace is
            // printed and the text view keeps whatever the layout gave it.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            tvappname.setText(getResources().getString(R.string.app_name)+" (V "+version+")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
