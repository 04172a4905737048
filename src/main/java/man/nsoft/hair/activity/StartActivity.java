package man.nsoft.hair.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import man.noCrop.activity.AboutusActivity;
import man.noCrop.activity.NoCropActivity;
import man.nsoft.hair.R;

/**
 * The launcher screen: one button opens the editor, the other About us.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, NoCropActivity.class));
            }
        });
        findViewById(R.id.btn_aboutus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, AboutusActivity.class));
            }
        });
    }
}
